/*
 * Holds ten typed view references from the message_list_item layout, under its RelativeLayout
 * root. inflate passes the new layout to bind. bind resolves nine of the views by id in a fixed
 * order and takes the tenth, rvData, from the root itself. The first id it cannot find is named in
 * the NullPointerException it throws. Layout ids use underscores, such as sender_name, while the
 * fields use camel case.
 */
package com.dravolin.ibuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravolin.ibuzz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView impIcon;

  /**
   * The same object as rootView, because bind assigns it by casting the root instead of looking up
   * an id.
   */
  @NonNull
  public final RelativeLayout rvData;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final RelativeLayout seriesLayout;

  @NonNull
  public final TextView subject;

  @NonNull
  public final ImageView unreadIcon;

  @NonNull
  public final TextView when;

  private MessageListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView attachmentIcon,
      @NonNull RoundedImageView avatar, @NonNull TextView body, @NonNull ImageView impIcon,
      @NonNull RelativeLayout rvData, @NonNull TextView senderName,
      @NonNull RelativeLayout seriesLayout, @NonNull TextView subject, @NonNull ImageView unreadIcon,
      @NonNull TextView when) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.avatar = avatar;
    this.body = body;
    this.impIcon = impIcon;
    this.rvData = rvData;
    this.senderName = senderName;
    this.seriesLayout = seriesLayout;
    this.subject = subject;
    this.unreadIcon = unreadIcon;
    this.when = when;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root itself, which bind casts twice. Attaching
    // is done separately.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // attachment_icon is checked first, so a layout missing both attachment_icon and when
      // reports attachment_icon.
      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.imp_icon;
      ImageView impIcon = ViewBindings.findChildViewById(rootView, id);
      if (impIcon == null) {
        break missingId;
      }

      // Cannot break out of the block, but a root that is not a RelativeLayout throws
      // ClassCastException here, before sender_name is looked up.
      RelativeLayout rvData = (RelativeLayout) rootView;

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.series_layout;
      // The result is cast to RelativeLayout on assignment. A series_layout of another widget type
      // throws ClassCastException instead of breaking out.
      RelativeLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesLayout == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.unread_icon;
      ImageView unreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (unreadIcon == null) {
        break missingId;
      }

      id = R.id.when;
      TextView when = ViewBindings.findChildViewById(rootView, id);
      if (when == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView is passed both as the root and,
      // through rvData, as a field.
      return new MessageListItemBinding((RelativeLayout) rootView, attachmentIcon, avatar, body,
          impIcon, rvData, senderName, seriesLayout, subject, unreadIcon, when);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
