/*
 * Checks the parent's student profile screen: opening a child's profile from the drawer's children
 * list, the section headers that open and close their lists, and a profile request that fails. The
 * tests read views through the activity's binding and check its progress dialog. The profile loads
 * asynchronously, so the tests wait with Driver.waitFor and settle before they assert.
 */
package com.dravolin.ibuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.databinding.ActivityStudentProfileBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The parent's student profile section, from the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StudentProfileTest {

    @Before
    public void setUp() throws Exception {
        Driver.start();
    }

    /**
     * Returns the drawable resource the image was created from, so arrows are compared by resource
     * id rather than by instance.
     */
    private static int arrow(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void parentOpensAChildsProfile() {
        MainActivity main = Driver.login("1001", "rahul");
        Driver.open(main, R.id.nav_student_profile);
        // Clicking the first row of the children list starts the profile activity that
        // Driver.follow then returns.
        Driver.row(main.findViewById(R.id.childrenRecyclerView), 0).performClick();

        StudentProfileActivity profile = Driver.follow(main, StudentProfileActivity.class);
        ActivityStudentProfileBinding binding = profile.getBinding();
        // The name field filling marks the end of the load, so the checks below wait for it.
        Driver.waitFor(() -> binding.userNameTextView.length() > 0);
        assertEquals("Full Name: Aarav Mehta", binding.userNameTextView.getText().toString());
        // The double space after the colon is part of the expected text.
        assertEquals("Admission No:  GV/2019/201", binding.admissionNoTextView.getText().toString());
        assertEquals("Class-Section: 5-A", binding.classSectionTextView.getText().toString());
        assertEquals("Profile", binding.toolbar.titleTextView.getText().toString());
        assertEquals(2, binding.studentsDetailsRecyclerView.getAdapter().getItemCount());
        assertEquals(1, binding.treatmentsRecyclerView.getAdapter().getItemCount());
        // The progress dialog must be closed once the data is shown.
        assertFalse(profile.getProgressDialog().isShowing());

        binding.toolbar.backImageView.performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void eachHeaderTogglesItsOwnListAndArrow() {
        Driver.login("1001", "rahul");
        // Built directly with a childId extra, bypassing the children list.
        StudentProfileActivity profile = Robolectric.buildActivity(StudentProfileActivity.class,
                new Intent().putExtra("childId", "s201")).setup().get();
        ActivityStudentProfileBinding b = profile.getBinding();
        // headers, lists and arrows are parallel arrays: index i holds one section's header, its
        // list and its arrow.
        View[] headers = {b.studentDetailsLayout, b.parentsDetailsLayout, b.healthCareDetailsLayout, b.transportDetailsLayout, b.treatmentsLayout};
        RecyclerView[] lists = {b.studentsDetailsRecyclerView, b.parentsDetailsRecyclerView, b.healthcareRecyclerView, b.transportDetailsRecyclerView, b.treatmentsRecyclerView};
        ImageView[] arrows = {b.studentDetailsImg, b.parentDetailsImg, b.healthCareImg, b.transportDetailsImg, b.treatmentsImg};

        // Opening the headers in order leaves earlier sections open; e.g. after i = 2, lists 0 to
        // 2 are VISIBLE with up arrows and lists 3 and 4 are GONE with down arrows.
        for (int i = 0; i < headers.length; i++) {
            headers[i].performClick();
            for (int j = 0; j < headers.length; j++) {
                assertEquals(j <= i ? View.VISIBLE : View.GONE, lists[j].getVisibility());
                assertEquals("arrow " + j + " after opening " + i, j <= i ? R.drawable.up_arrow : R.drawable.down_arrow, arrow(arrows[j]));
            }
        }
        // Clicking an open header again closes only that section; the parents section above stays
        // open with its up arrow.
        b.healthCareDetailsLayout.performClick();
        assertEquals(View.GONE, b.healthcareRecyclerView.getVisibility());
        assertEquals(R.drawable.down_arrow, arrow(b.healthCareImg));
        assertEquals(R.drawable.up_arrow, arrow(b.parentDetailsImg));
    }

    @Test
    public void failedRequestLeavesTheScreenAndClosesTheDialog() {
        Driver.login("1001", "rahul");
        // A childId for which, as the checks below show, the load fails.
        StudentProfileActivity profile = Robolectric.buildActivity(StudentProfileActivity.class,
                new Intent().putExtra("childId", "s999")).setup().get();
        // Waits until the dialog is gone, then settles so any pending callbacks run before
        // checking that no name was set and no adapter was attached.
        Driver.waitFor(() -> !profile.getProgressDialog().isShowing());
        Driver.settle();
        assertEquals(0, profile.getBinding().userNameTextView.length());
        assertEquals(null, profile.getBinding().studentsDetailsRecyclerView.getAdapter());
    }
}
