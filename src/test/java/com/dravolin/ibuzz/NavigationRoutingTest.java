/*
 * Tests how NavigationFragment.getFragmentInstance picks a fragment. The choice rests on the
 * section type, the active user's role, the school id and MainActivity.appType, all static state
 * that section() sets before each call. It also tests how the drawer of a logged-in MainActivity
 * uses that choice. The first two tests call the factory directly with no login; the last two log
 * in against the stub backend. One test changes appType, so tearDown restores IBUZZ.
 */
package com.dravolin.ibuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.attendance.ui.AttendanceNavFrag;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.dravolin.ibuzz.fragments.AppType;
import com.dravolin.ibuzz.fragments.BulletinFragment;
import com.dravolin.ibuzz.fragments.CourseListFragment;
import com.dravolin.ibuzz.fragments.DashBoardNavigationFragment;
import com.dravolin.ibuzz.fragments.LandingPageFragment;
import com.dravolin.ibuzz.fragments.LibraryManagementFragment;
import com.dravolin.ibuzz.fragments.NavigationFragment;
import com.dravolin.ibuzz.fragments.NavigationFragmentType;
import com.dravolin.ibuzz.fragments.ParentsChildrenFragmentGeneric;
import com.dravolin.ibuzz.fragments.PaymentWebviewFragment;
import com.dravolin.ibuzz.fragments.ScanBarCodeFragment;
import com.dravolin.ibuzz.fragments.SchoolWorkFragment;
import com.dravolin.ibuzz.fragments.SettingsNavigationFragment;
import com.dravolin.ibuzz.fragments.VisitorManagementFragment;
import com.dravolin.ibuzz.revampedTeacherAttendance.ui.RevampedTeacherNavFrag;
import com.dravolin.ibuzz.studentAssignment.ui.StudentAssignmentFragment;
import com.dravolin.ibuzz.transport.ParentsChildrenFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** NavigationFragment.getFragmentInstance and the drawer that uses it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationRoutingTest {

    @After
    public void tearDown() {
        MainActivity.appType = AppType.IBUZZ;
    }

    /**
     * The User is built from JSON holding only a role. The factory returns null for a type or role
     * it has no fragment for, so callers check for null before calling getClass.
     */
    private static NavigationFragment section(NavigationFragmentType type, String role, String schoolId) {
        MainActivity.activeUser = new Gson().fromJson("{\"role\":\"" + role + "\"}", User.class);
        MainActivity.schoolId = schoolId;
        return NavigationFragment.getFragmentInstance(type);
    }

    @Test
    public void everyTypeWithACaseGivesAFragmentOfThatSection() {
        for (NavigationFragmentType type : NavigationFragmentType.values()) {
            NavigationFragment fragment = section(type, "parent", "1001");
            // Six type names, as spelled in the enum, must give null for a parent in 1001, and
            // every other type a fragment. The type name in the message identifies which one
            // failed.
            boolean hasCase = !type.name().matches("VisitorManagment|PickCard|Charts|Assessment|RateUs|EmployeeLeaveManagement");
            assertEquals(type.name(), hasCase, fragment != null);
        }
        // TransportWebView and Transport are checked through getFragmentType, which must report
        // the type that was asked for.
        assertSame(PaymentWebviewFragment.class, section(NavigationFragmentType.Fee, "parent", "1001").getClass());
        assertSame(SettingsNavigationFragment.class, section(NavigationFragmentType.Settings, "guard", "1001").getClass());
        assertEquals(NavigationFragmentType.TransportWebView, section(NavigationFragmentType.TransportWebView, "parent", "1001").getFragmentType());
        assertEquals(NavigationFragmentType.Transport, section(NavigationFragmentType.Transport, "parent", "1001").getFragmentType());
    }

    @Test
    public void roleAppTypeAndSchoolChooseTheSection() {
        // For Landing the role alone decides: officer gets the dashboard, guard the visitor
        // check-in, driver the barcode scan, and teacher the landing page.
        assertSame(DashBoardNavigationFragment.class, section(NavigationFragmentType.Landing, "officer", "1001").getClass());
        assertSame(VisitorManagementFragment.class, section(NavigationFragmentType.Landing, "guard", "1001").getClass());
        assertSame(ScanBarCodeFragment.class, section(NavigationFragmentType.Landing, "driver", "1001").getClass());
        assertSame(LandingPageFragment.class, section(NavigationFragmentType.Landing, "teacher", "1001").getClass());

        // A parent reaches library and student profile through the children list, while a student
        // goes straight to the library; a teacher gets no student profile.
        assertSame(ParentsChildrenFragmentGeneric.class, section(NavigationFragmentType.LibraryManagement, "parent", "1001").getClass());
        assertSame(LibraryManagementFragment.class, section(NavigationFragmentType.LibraryManagement, "student", "1001").getClass());
        assertSame(ParentsChildrenFragmentGeneric.class, section(NavigationFragmentType.StudentProfile, "parent", "1001").getClass());
        assertNull(section(NavigationFragmentType.StudentProfile, "teacher", "1001"));

        assertSame(SchoolWorkFragment.class, section(NavigationFragmentType.SchoolWork, "parent", "1001").getClass());
        assertSame(StudentAssignmentFragment.class, section(NavigationFragmentType.SchoolWork, "student", "1001").getClass());
        assertSame(BulletinFragment.class, section(NavigationFragmentType.SchoolWork, "teacher", "1001").getClass());

        // For a student in school 299640, attendance is a course list; in 1001 it is
        // AttendanceNavFrag. Under the SALES app type, the same school and role give
        // RevampedTeacherNavFrag instead.
        assertSame(CourseListFragment.class, section(NavigationFragmentType.Attendance, "student", "299640").getClass());
        assertSame(AttendanceNavFrag.class, section(NavigationFragmentType.Attendance, "student", "1001").getClass());
        MainActivity.appType = AppType.SALES;
        assertSame(RevampedTeacherNavFrag.class, section(NavigationFragmentType.Attendance, "student", "299640").getClass());
    }

    @Test
    public void drawerOpensSectionsAndIgnoresOnesWithoutAFragment() throws Exception {
        Driver.start();
        MainActivity main = Driver.login("1001", "gate");
        Fragment landing = main.getSupportFragmentManager().findFragmentById(R.id.container);

        // The drawer returns false for a section the guard gets no fragment for, and the container
        // keeps the very same landing fragment.
        assertFalse(main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_student_profile)));
        Driver.settle();
        assertSame(landing, main.getSupportFragmentManager().findFragmentById(R.id.container));

        // Settings has a fragment for the guard, so the drawer returns true and replaces the
        // container.
        assertTrue(main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_settings)));
        Driver.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsNavigationFragment);
    }

    @Test
    public void childrenListsKeepTheirModeWhenTheScreenIsRecreated() throws Exception {
        Driver.start();
        Driver.login("1001", "rahul");
        // A second MainActivity is built through an ActivityController, because recreate needs the
        // controller and Driver.login returns only the activity.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Driver.open(Driver.landed(screen.get()), R.id.nav_transport_web);
        Driver.backend.stop(); // the recreated screen's sync fails, so its restored section stays
        try {
            screen.recreate();
            Fragment shown = screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
            // After recreation the restored section is still the transport web view, since the
            // failed sync does not replace it.
            assertEquals(NavigationFragmentType.TransportWebView, ((NavigationFragment) shown).getFragmentType());

            Driver.open(screen.get(), R.id.nav_library);
            screen.recreate();
            shown = screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
            // The children list opened for the library keeps its "libraryManagement" mode through
            // recreation. The finally restarts the backend for later tests.
            assertEquals("libraryManagement", ((ParentsChildrenFragmentGeneric) shown).getFrom());
        } finally {
            Driver.backend.start();
        }
    }
}
