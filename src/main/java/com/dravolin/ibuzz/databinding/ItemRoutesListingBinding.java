/*
 * Wraps the item_routes_listing layout, whose root is a CardView, and exposes its eight text views
 * as final fields. inflate builds the layout and hands it to bind. bind resolves each view by id
 * and throws a NullPointerException that names the first one it cannot find. The fields are filled
 * once in the private constructor and never reassigned.
 */
package com.dravolin.ibuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravolin.ibuzz.R;

public final class ItemRoutesListingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView capacityTextView;

  @NonNull
  public final TextView capacityabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView routeNameLabel;

  @NonNull
  public final TextView routeNameTextView;

  @NonNull
  public final TextView vehicleNoLabel;

  @NonNull
  public final TextView vehicleNoTextView;

  private ItemRoutesListingBinding(@NonNull CardView rootView,
      @NonNull TextView capacityTextView, @NonNull TextView capacityabel,
      @NonNull TextView nameLabel, @NonNull TextView nameTextView, @NonNull TextView routeNameLabel,
      @NonNull TextView routeNameTextView, @NonNull TextView vehicleNoLabel,
      @NonNull TextView vehicleNoTextView) {
    this.rootView = rootView;
    this.capacityTextView = capacityTextView;
    this.capacityabel = capacityabel;
    this.nameLabel = nameLabel;
    this.nameTextView = nameTextView;
    this.routeNameLabel = routeNameLabel;
    this.routeNameTextView = routeNameTextView;
    this.vehicleNoLabel = vehicleNoLabel;
    this.vehicleNoTextView = vehicleNoTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutesListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated CardView ignores layout params set on its root element and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutesListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned view is the CardView root and not the
    // parent. This is what the cast in bind needs.
    View root = inflater.inflate(R.layout.item_routes_listing, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutesListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // capacityTextView is checked first, so a layout missing both it and vehicleNoTextView
      // reports R.id.capacityTextView.
      id = R.id.capacityTextView;
      TextView capacityTextView = ViewBindings.findChildViewById(rootView, id);
      if (capacityTextView == null) {
        break missingId;
      }

      id = R.id.capacityabel;
      TextView capacityabel = ViewBindings.findChildViewById(rootView, id);
      if (capacityabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.routeNameLabel;
      TextView routeNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeNameLabel == null) {
        break missingId;
      }

      id = R.id.routeNameTextView;
      TextView routeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeNameTextView == null) {
        break missingId;
      }

      id = R.id.vehicleNoLabel;
      TextView vehicleNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoLabel == null) {
        break missingId;
      }

      id = R.id.vehicleNoTextView;
      TextView vehicleNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a CardView throws
      // ClassCastException here.
      return new ItemRoutesListingBinding((CardView) rootView, capacityTextView, capacityabel,
          nameLabel, nameTextView, routeNameLabel, routeNameTextView, vehicleNoLabel,
          vehicleNoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
