/*
 * Holds typed references to the student profile screen. Its LinearLayout root contains a
 * RoundedImageView, three AppCompatTextViews and five sections. Each section has a RelativeLayout,
 * an ImageView and a RecyclerView field. inflate produces the layout and hands its root to bind,
 * which resolves every child by ID and wraps the included toolbar in a CustomToolbarBinding. No
 * view here is optional, so bind either returns a binding with every field set or throws naming
 * the first ID it could not find.
 */
package com.dravolin.ibuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravolin.ibuzz.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityStudentProfileBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given root to it; a root of any other type fails
   * that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires the view with this ID to be an AppCompatTextView; any other type fails the cast
   * at assignment.
   */
  @NonNull
  public final AppCompatTextView admissionNoTextView;

  @NonNull
  public final AppCompatTextView classSectionTextView;

  /**
   * Together with the matching ImageView and RecyclerView fields, this is one of fifteen section
   * views, all required by bind.
   */
  @NonNull
  public final RelativeLayout healthCareDetailsLayout;

  @NonNull
  public final ImageView healthCareImg;

  /**
   * The ID is spelled healthcareRecyclerView with a lower-case c, unlike healthCareImg; bind looks
   * up each exact spelling.
   */
  @NonNull
  public final RecyclerView healthcareRecyclerView;

  @NonNull
  public final ImageView parentDetailsImg;

  @NonNull
  public final RelativeLayout parentsDetailsLayout;

  /**
   * The ID is parentsDetailsRecyclerView, while the image is parentDetailsImg; each name must
   * match the layout exactly.
   */
  @NonNull
  public final RecyclerView parentsDetailsRecyclerView;

  @NonNull
  public final ImageView studentDetailsImg;

  @NonNull
  public final RelativeLayout studentDetailsLayout;

  /**
   * Here too the plural studentsDetailsRecyclerView differs from studentDetailsImg, and bind uses
   * each spelling as written.
   */
  @NonNull
  public final RecyclerView studentsDetailsRecyclerView;

  /**
   * A non-null CustomToolbarBinding over the included toolbar, a different binding type from the
   * ToolbarBinding used by the other two screens.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final ImageView transportDetailsImg;

  @NonNull
  public final RelativeLayout transportDetailsLayout;

  @NonNull
  public final RecyclerView transportDetailsRecyclerView;

  @NonNull
  public final ImageView treatmentsImg;

  @NonNull
  public final RelativeLayout treatmentsLayout;

  @NonNull
  public final RecyclerView treatmentsRecyclerView;

  /**
   * Must be a RoundedImageView; a plain ImageView with this ID fails the cast in bind.
   */
  @NonNull
  public final RoundedImageView userImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Private; bind is the only caller and passes views it has already null-checked and a toolbar
   * binding it has built.
   */
  private ActivityStudentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView admissionNoTextView,
      @NonNull AppCompatTextView classSectionTextView,
      @NonNull RelativeLayout healthCareDetailsLayout, @NonNull ImageView healthCareImg,
      @NonNull RecyclerView healthcareRecyclerView, @NonNull ImageView parentDetailsImg,
      @NonNull RelativeLayout parentsDetailsLayout,
      @NonNull RecyclerView parentsDetailsRecyclerView, @NonNull ImageView studentDetailsImg,
      @NonNull RelativeLayout studentDetailsLayout,
      @NonNull RecyclerView studentsDetailsRecyclerView, @NonNull CustomToolbarBinding toolbar,
      @NonNull ImageView transportDetailsImg, @NonNull RelativeLayout transportDetailsLayout,
      @NonNull RecyclerView transportDetailsRecyclerView, @NonNull ImageView treatmentsImg,
      @NonNull RelativeLayout treatmentsLayout, @NonNull RecyclerView treatmentsRecyclerView,
      @NonNull RoundedImageView userImageView, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.admissionNoTextView = admissionNoTextView;
    this.classSectionTextView = classSectionTextView;
    this.healthCareDetailsLayout = healthCareDetailsLayout;
    this.healthCareImg = healthCareImg;
    this.healthcareRecyclerView = healthcareRecyclerView;
    this.parentDetailsImg = parentDetailsImg;
    this.parentsDetailsLayout = parentsDetailsLayout;
    this.parentsDetailsRecyclerView = parentsDetailsRecyclerView;
    this.studentDetailsImg = studentDetailsImg;
    this.studentDetailsLayout = studentDetailsLayout;
    this.studentsDetailsRecyclerView = studentsDetailsRecyclerView;
    this.toolbar = toolbar;
    this.transportDetailsImg = transportDetailsImg;
    this.transportDetailsLayout = transportDetailsLayout;
    this.transportDetailsRecyclerView = transportDetailsRecyclerView;
    this.treatmentsImg = treatmentsImg;
    this.treatmentsLayout = treatmentsLayout;
    this.treatmentsRecyclerView = treatmentsRecyclerView;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only guides the root's layout parameters
    // here.
    View root = inflater.inflate(R.layout.activity_student_profile, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Bind runs after any attaching, so a failure here leaves the inflated root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStudentProfileBinding bind(@NonNull View rootView) {
    // The first missing required view is reported by its ID.
    int id;
    // id is assigned just before each lookup. When a view is missing, the break leaves id naming
    // it, and control jumps past the return to the throw.
    missingId: {
      // Lookups run in this fixed order. If several views are missing, the first one in this order
      // is the one reported.
      id = R.id.admissionNoTextView;
      AppCompatTextView admissionNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (admissionNoTextView == null) {
        break missingId;
      }

      id = R.id.classSectionTextView;
      AppCompatTextView classSectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (classSectionTextView == null) {
        break missingId;
      }

      id = R.id.healthCareDetailsLayout;
      RelativeLayout healthCareDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthCareDetailsLayout == null) {
        break missingId;
      }

      id = R.id.healthCareImg;
      ImageView healthCareImg = ViewBindings.findChildViewById(rootView, id);
      if (healthCareImg == null) {
        break missingId;
      }

      id = R.id.healthcareRecyclerView;
      RecyclerView healthcareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (healthcareRecyclerView == null) {
        break missingId;
      }

      id = R.id.parentDetailsImg;
      ImageView parentDetailsImg = ViewBindings.findChildViewById(rootView, id);
      if (parentDetailsImg == null) {
        break missingId;
      }

      id = R.id.parentsDetailsLayout;
      RelativeLayout parentsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentsDetailsLayout == null) {
        break missingId;
      }

      id = R.id.parentsDetailsRecyclerView;
      RecyclerView parentsDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parentsDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.studentDetailsImg;
      ImageView studentDetailsImg = ViewBindings.findChildViewById(rootView, id);
      if (studentDetailsImg == null) {
        break missingId;
      }

      id = R.id.studentDetailsLayout;
      RelativeLayout studentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.studentsDetailsRecyclerView;
      RecyclerView studentsDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studentsDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as plain View because the field keeps the CustomToolbarBinding built from it, not
      // the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so CustomToolbarBinding.bind is never handed a null root
      // from here.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.transportDetailsImg;
      ImageView transportDetailsImg = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailsImg == null) {
        break missingId;
      }

      id = R.id.transportDetailsLayout;
      RelativeLayout transportDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailsLayout == null) {
        break missingId;
      }

      id = R.id.transportDetailsRecyclerView;
      RecyclerView transportDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transportDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.treatmentsImg;
      ImageView treatmentsImg = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsImg == null) {
        break missingId;
      }

      id = R.id.treatmentsLayout;
      RelativeLayout treatmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLayout == null) {
        break missingId;
      }

      id = R.id.treatmentsRecyclerView;
      RecyclerView treatmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      RoundedImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even though
      // every child lookup succeeded.
      return new ActivityStudentProfileBinding((LinearLayout) rootView, admissionNoTextView,
          classSectionTextView, healthCareDetailsLayout, healthCareImg, healthcareRecyclerView,
          parentDetailsImg, parentsDetailsLayout, parentsDetailsRecyclerView, studentDetailsImg,
          studentDetailsLayout, studentsDetailsRecyclerView, binding_toolbar, transportDetailsImg,
          transportDetailsLayout, transportDetailsRecyclerView, treatmentsImg, treatmentsLayout,
          treatmentsRecyclerView, userImageView, userNameTextView);
    }
    // Example: if treatmentsLayout is missing, the lookups through treatmentsImg pass and id
    // becomes R.id.treatmentsLayout. The break fires, and the message ends with the name for
    // treatmentsLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
