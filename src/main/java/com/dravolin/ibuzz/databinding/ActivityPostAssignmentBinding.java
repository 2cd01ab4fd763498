/*
 * Holds typed references to the views of the post-assignment screen so callers can reach them
 * without repeated ID lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each child by ID, wraps the included toolbar in its own ToolbarBinding, and
 * passes everything to the private constructor. Views marked @Nullable may be absent and are left
 * null. Any other absent view makes bind throw rather than return a partly filled object. All
 * references are final, so a binding stays tied to the one view tree it was built from.
 */
package com.dravolin.ibuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravolin.ibuzz.R;

public final class ActivityPostAssignmentBinding implements ViewBinding {
  /**
   * Typed as plain View because bind does not cast the root here; getRoot hands it back unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when the layout has no view with this ID, because bind looks it up without failing; check
   * before use.
   */
  @Nullable
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText etAssignDate;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etDueDate;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivcourse;

  /**
   * Declared as a TextView despite its ll prefix; bind assigns whatever view carries this ID to a
   * TextView variable.
   */
  @NonNull
  public final TextView llAttachment;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llDoc;

  @NonNull
  public final LinearLayout llSpinnerCourse;

  @NonNull
  public final LinearLayout llStudent;

  @NonNull
  public final RecyclerView rvDoc;

  @NonNull
  public final Spinner spCategory;

  /**
   * A nested binding over the included toolbar rather than a view, or null when the layout has no
   * toolBarLayout.
   */
  @Nullable
  public final ToolbarBinding toolBarLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvStudent;

  private ActivityPostAssignmentBinding(@NonNull View rootView,
      @Nullable LinearLayout bottomLayout, @NonNull EditText etAssignDate,
      @NonNull EditText etDescription, @NonNull EditText etDueDate, @NonNull EditText etTitle,
      @NonNull ImageView ivcourse, @NonNull TextView llAttachment, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llDoc, @NonNull LinearLayout llSpinnerCourse,
      @NonNull LinearLayout llStudent, @NonNull RecyclerView rvDoc, @NonNull Spinner spCategory,
      @Nullable ToolbarBinding toolBarLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvCourse, @NonNull TextView tvCreate, @NonNull TextView tvStudent) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etAssignDate = etAssignDate;
    this.etDescription = etDescription;
    this.etDueDate = etDueDate;
    this.etTitle = etTitle;
    this.ivcourse = ivcourse;
    this.llAttachment = llAttachment;
    this.llCourse = llCourse;
    this.llDoc = llDoc;
    this.llSpinnerCourse = llSpinnerCourse;
    this.llStudent = llStudent;
    this.rvDoc = rvDoc;
    this.spCategory = spCategory;
    this.toolBarLayout = toolBarLayout;
    this.tvCancel = tvCancel;
    this.tvCourse = tvCourse;
    this.tvCreate = tvCreate;
    this.tvStudent = tvStudent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The parent is still passed so the root's layout
    // parameters match it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_post_assignment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing required view throws even though the root already
    // sits in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPostAssignmentBinding bind(@NonNull View rootView) {
    // Optional views may be null; the first missing required view is reported by its ID.
    int id;
    // A failed required lookup breaks out of this block with id still naming that view, skipping
    // the return and reaching the throw.
    missingId: {
      // Optional lookup that leaves id untouched, so a missing bottomLayout neither fails nor
      // changes the ID the error reports.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);

      // Required views are checked in this order. If etAssignDate and etTitle are both missing,
      // only etAssignDate is reported, since the first break ends the search.
      id = R.id.etAssignDate;
      // findChildViewById is generic. A view with this ID that is not an EditText therefore fails
      // with ClassCastException at this assignment instead of yielding null.
      EditText etAssignDate = ViewBindings.findChildViewById(rootView, id);
      if (etAssignDate == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etDueDate;
      EditText etDueDate = ViewBindings.findChildViewById(rootView, id);
      if (etDueDate == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivcourse;
      ImageView ivcourse = ViewBindings.findChildViewById(rootView, id);
      if (ivcourse == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      TextView llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.llCourse;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.llDoc;
      LinearLayout llDoc = ViewBindings.findChildViewById(rootView, id);
      if (llDoc == null) {
        break missingId;
      }

      id = R.id.llSpinnerCourse;
      LinearLayout llSpinnerCourse = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerCourse == null) {
        break missingId;
      }

      id = R.id.llStudent;
      LinearLayout llStudent = ViewBindings.findChildViewById(rootView, id);
      if (llStudent == null) {
        break missingId;
      }

      id = R.id.rvDoc;
      RecyclerView rvDoc = ViewBindings.findChildViewById(rootView, id);
      if (rvDoc == null) {
        break missingId;
      }

      id = R.id.spCategory;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      // The included toolbar is optional. When present it is bound through ToolbarBinding,
      // otherwise the field stays null, and id is not changed either way.
      View toolBarLayout = ViewBindings.findChildViewById(rootView, R.id.toolBarLayout);
      ToolbarBinding binding_toolBarLayout;
      if (toolBarLayout == null) {
        binding_toolBarLayout = null;
      } else {
        binding_toolBarLayout = ToolbarBinding.bind(toolBarLayout);
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvStudent;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      // Reached only when every required lookup above found its view.
      return new ActivityPostAssignmentBinding(rootView, bottomLayout, etAssignDate, etDescription,
          etDueDate, etTitle, ivcourse, llAttachment, llCourse, llDoc, llSpinnerCourse, llStudent,
          rvDoc, spCategory, binding_toolBarLayout, tvCancel, tvCourse, tvCreate, tvStudent);
    }
    // Example: if tvCreate is absent, id still equals R.id.tvCreate, and getResourceName yields
    // its full name ending in id/tvCreate. That text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
