/*
 * Holds the views of the payment_webview_fragment layout. Both inflate overloads build the layout
 * and pass its root to bind, which finds the WebView by id and wraps the root and the WebView in
 * one instance. bind casts the root to FrameLayout, so the layout's root element must be a
 * FrameLayout. If the WebView is missing, bind throws instead of returning a partial binding.
 */
package com.dravolin.ibuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravolin.ibuzz.R;

/**
 * Binding for payment_webview_fragment. The root is a FrameLayout, so popup windows can be added
 * to it.
 */
public final class PaymentWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private PaymentWebviewFragmentBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added to the parent afterwards, so getRoot
    // returns the inflated layout and not the parent. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.payment_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentWebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup can break out of this labelled block to the one shared error path below. The
    // constructor runs only when every required view is found.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PaymentWebviewFragmentBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
