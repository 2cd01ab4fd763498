/*
 * Holds typed references to the ten text views of the item_locked_library_management layout and to
 * its ConstraintLayout root, as an androidx ViewBinding. Both inflate overloads end in bind. bind
 * looks up every view by id under the root and either returns a binding holding all of them or
 * throws when one is absent. Once built, a binding never changes which views it points to. Callers
 * read the public fields to fill in text, and use getRoot() to place the item.
 */
package com.dravolin.ibuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravolin.ibuzz.R;

public final class ItemLockedLibraryManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accessionNo;

  @NonNull
  public final AppCompatTextView accessionNoLabel;

  @NonNull
  public final AppCompatTextView createdDate;

  @NonNull
  public final AppCompatTextView createdDateLabel;

  @NonNull
  public final AppCompatTextView mediaCategory;

  @NonNull
  public final AppCompatTextView mediaCategoryLabel;

  @NonNull
  public final AppCompatTextView mediaState;

  @NonNull
  public final AppCompatTextView mediaStateLabel;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ItemLockedLibraryManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accessionNo, @NonNull AppCompatTextView accessionNoLabel,
      @NonNull AppCompatTextView createdDate, @NonNull AppCompatTextView createdDateLabel,
      @NonNull AppCompatTextView mediaCategory, @NonNull AppCompatTextView mediaCategoryLabel,
      @NonNull AppCompatTextView mediaState, @NonNull AppCompatTextView mediaStateLabel,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.accessionNo = accessionNo;
    this.accessionNoLabel = accessionNoLabel;
    this.createdDate = createdDate;
    this.createdDateLabel = createdDateLabel;
    this.mediaCategory = mediaCategory;
    this.mediaCategoryLabel = mediaCategoryLabel;
    this.mediaState = mediaState;
    this.mediaStateLabel = mediaStateLabel;
    this.title = title;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockedLibraryManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params declared on the root element, and the
    // new view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockedLibraryManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's layout params.
    // Attaching is done by hand below so that bind receives the layout's own root; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_locked_library_management, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockedLibraryManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are missing only the first is
      // reported. For example, with both createdDate and title absent, id still holds
      // R.id.createdDate when the block is left.
      id = R.id.accessionNo;
      AppCompatTextView accessionNo = ViewBindings.findChildViewById(rootView, id);
      if (accessionNo == null) {
        break missingId;
      }

      id = R.id.accessionNoLabel;
      AppCompatTextView accessionNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (accessionNoLabel == null) {
        break missingId;
      }

      id = R.id.createdDate;
      AppCompatTextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.createdDateLabel;
      AppCompatTextView createdDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (createdDateLabel == null) {
        break missingId;
      }

      id = R.id.mediaCategory;
      AppCompatTextView mediaCategory = ViewBindings.findChildViewById(rootView, id);
      if (mediaCategory == null) {
        break missingId;
      }

      id = R.id.mediaCategoryLabel;
      AppCompatTextView mediaCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaCategoryLabel == null) {
        break missingId;
      }

      id = R.id.mediaState;
      AppCompatTextView mediaState = ViewBindings.findChildViewById(rootView, id);
      if (mediaState == null) {
        break missingId;
      }

      id = R.id.mediaStateLabel;
      AppCompatTextView mediaStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaStateLabel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and that check comes after the lookups, not before.
      return new ItemLockedLibraryManagementBinding((ConstraintLayout) rootView, accessionNo,
          accessionNoLabel, createdDate, createdDateLabel, mediaCategory, mediaCategoryLabel,
          mediaState, mediaStateLabel, title, titleLabel);
    }
    // getResourceName turns the int into a readable name such as "com.dravolin.ibuzz:id/title",
    // so the message says which view failed instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required id fails at bind time, not later
    // when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
