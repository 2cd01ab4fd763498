/*
 * Binds the item_student_profile_detail layout: a ConstraintLayout root holding an image view, key
 * and value text views, and a plain View named viewLine. inflate creates the layout and calls
 * bind. bind fetches the four children by id in a fixed order and fails with a
 * NullPointerException that names the first id it cannot find.
 */
package com.dravolin.ibuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravolin.ibuzz.R;

public final class ItemStudentProfileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Typed as plain View, so bind accepts a widget of any type under this id, and no narrowing cast
   * can fail for it.
   */
  @NonNull
  public final View viewLine;

  private ItemStudentProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView keyTextView, @NonNull TextView valueTextView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.keyTextView = keyTextView;
    this.valueTextView = valueTextView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind casts to
    // ConstraintLayout. Attaching happens separately below.
    View root = inflater.inflate(R.layout.item_student_profile_detail, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentProfileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order, so a layout missing both imageView and viewLine reports
      // R.id.imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.keyTextView;
      TextView keyTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new ItemStudentProfileDetailBinding((ConstraintLayout) rootView, imageView, keyTextView,
          valueTextView, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
