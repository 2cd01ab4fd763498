/*
 * Holds typed references to the views of the revamped attendance screen, whose root is a
 * RelativeLayout containing a CompactCalendarView, arrow images, a legends list and text fields.
 * inflate builds the layout and hands its root to bind. bind finds each child by ID, wraps the
 * required included toolbar in a ToolbarBinding, and passes everything to the private constructor.
 * Only disableView may be absent. Every other lookup is required and stops bind with an exception
 * naming the first missing ID.
 */
package com.dravolin.ibuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravolin.ibuzz.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRevampedAttendanceBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the given root to it, so callers of getRoot need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final CompactCalendarView calendarView;

  @NonNull
  public final TextView className;

  /**
   * The one optional view in this binding: null when the layout has no disableView, so check
   * before use.
   */
  @Nullable
  public final View disableView;

  @NonNull
  public final EditText etDueDate;

  /**
   * A non-null nested binding over the included toolbar; unlike toolBarLayout in the
   * post-assignment binding, this include is required.
   */
  @NonNull
  public final ToolbarBinding lToolbar;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView legendsHeader;

  @NonNull
  public final RecyclerView legendsRv;

  @NonNull
  public final TextView monthTxt;

  @NonNull
  public final RelativeLayout monthsRoot;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlCourseType;

  @NonNull
  public final RelativeLayout rootLay;

  @NonNull
  public final TextView tvselectType;

  @NonNull
  public final TextView tvselectedType;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind is its only caller and supplies views it has already null-checked.
   */
  private ActivityRevampedAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull CompactCalendarView calendarView,
      @NonNull TextView className, @Nullable View disableView, @NonNull EditText etDueDate,
      @NonNull ToolbarBinding lToolbar, @NonNull ImageView leftArrow,
      @NonNull TextView legendsHeader, @NonNull RecyclerView legendsRv, @NonNull TextView monthTxt,
      @NonNull RelativeLayout monthsRoot, @NonNull ImageView rightArrow,
      @NonNull RelativeLayout rlCourseType, @NonNull RelativeLayout rootLay,
      @NonNull TextView tvselectType, @NonNull TextView tvselectedType, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.calendarView = calendarView;
    this.className = className;
    this.disableView = disableView;
    this.etDueDate = etDueDate;
    this.lToolbar = lToolbar;
    this.leftArrow = leftArrow;
    this.legendsHeader = legendsHeader;
    this.legendsRv = legendsRv;
    this.monthTxt = monthTxt;
    this.monthsRoot = monthsRoot;
    this.rightArrow = rightArrow;
    this.rlCourseType = rlCourseType;
    this.rootLay = rootLay;
    this.tvselectType = tvselectType;
    this.tvselectedType = tvselectedType;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevampedAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevampedAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_revamped_attendance, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevampedAttendanceBinding bind(@NonNull View rootView) {
    // Optional views may be null; the first missing required view is reported by its ID.
    int id;
    // id is set before each required lookup, so a break leaves it naming the view that was
    // missing.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The field is calendarView but the looked-up ID is calendar_view, so an error for it
      // reports calendar_view.
      id = R.id.calendar_view;
      CompactCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      // Looked up without setting id, so its absence is not an error and does not affect the
      // reported ID.
      View disableView = ViewBindings.findChildViewById(rootView, R.id.disableView);

      id = R.id.etDueDate;
      EditText etDueDate = ViewBindings.findChildViewById(rootView, id);
      if (etDueDate == null) {
        break missingId;
      }

      id = R.id.lToolbar;
      // Fetched as plain View because the field keeps the ToolbarBinding built from it, not the
      // view itself.
      View lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind receives the included root and
      // never null from here.
      ToolbarBinding binding_lToolbar = ToolbarBinding.bind(lToolbar);

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.legendsHeader;
      TextView legendsHeader = ViewBindings.findChildViewById(rootView, id);
      if (legendsHeader == null) {
        break missingId;
      }

      id = R.id.legendsRv;
      RecyclerView legendsRv = ViewBindings.findChildViewById(rootView, id);
      if (legendsRv == null) {
        break missingId;
      }

      id = R.id.monthTxt;
      TextView monthTxt = ViewBindings.findChildViewById(rootView, id);
      if (monthTxt == null) {
        break missingId;
      }

      id = R.id.monthsRoot;
      RelativeLayout monthsRoot = ViewBindings.findChildViewById(rootView, id);
      if (monthsRoot == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rlCourseType;
      RelativeLayout rlCourseType = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseType == null) {
        break missingId;
      }

      // Found among rootView's descendants, so rootLay is a different RelativeLayout from the root
      // passed in.
      id = R.id.rootLay;
      RelativeLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.tvselectType;
      TextView tvselectType = ViewBindings.findChildViewById(rootView, id);
      if (tvselectType == null) {
        break missingId;
      }

      id = R.id.tvselectedType;
      TextView tvselectedType = ViewBindings.findChildViewById(rootView, id);
      if (tvselectedType == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even after
      // every lookup succeeded.
      return new ActivityRevampedAttendanceBinding((RelativeLayout) rootView, avatar, calendarView,
          className, disableView, etDueDate, binding_lToolbar, leftArrow, legendsHeader, legendsRv,
          monthTxt, monthsRoot, rightArrow, rlCourseType, rootLay, tvselectType, tvselectedType,
          userName);
    }
    // Example: with monthTxt absent, the lookups through legendsRv pass and id becomes
    // R.id.monthTxt. The break then fires, and the message ends with the name for monthTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
