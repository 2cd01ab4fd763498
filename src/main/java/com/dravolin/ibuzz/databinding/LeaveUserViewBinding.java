/*
 * Binds the leave_user_view layout, a RelativeLayout holding an avatar image and three text views,
 * as an androidx ViewBinding. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first missing id. The root is exposed twice: through getRoot()
 * and as the rootLay field.
 */
package com.dravolin.ibuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravolin.ibuzz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LeaveUserViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView leaveStatus;

  /**
   * The same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLay;

  @NonNull
  public final TextView userName;

  private LeaveUserViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView className, @NonNull TextView leaveStatus,
      @NonNull RelativeLayout rootLay, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.className = className;
    this.leaveStatus = leaveStatus;
    this.rootLay = rootLay;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than the parent, which the
    // RelativeLayout casts in bind rely on.
    View root = inflater.inflate(R.layout.leave_user_view, parent, false);
    // attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveUserViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // avatar is checked first, so a layout missing both avatar and userName reports R.id.avatar.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.leaveStatus;
      TextView leaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatus == null) {
        break missingId;
      }

      // No lookup and no null check here, so this step never leaves the block. A root that is not
      // a RelativeLayout throws ClassCastException at this point: after avatar, className and
      // leaveStatus were found, and before userName is checked.
      RelativeLayout rootLay = (RelativeLayout) rootView;

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView and rootLay are passed the same object.
      return new LeaveUserViewBinding((RelativeLayout) rootView, avatar, className, leaveStatus,
          rootLay, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
