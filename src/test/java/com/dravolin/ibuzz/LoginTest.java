/*
 * Tests OTP login in LoginActivity against the stub backend, which prints each OTP as an SMS line
 * that Driver captures from System.out. setUp resets the session and builds a fresh LoginActivity.
 * Tests request an OTP through the dialog, read it from output printed after a marked point, enter
 * it, and follow the MainActivity that starts. Other cases: a parent in two schools, an unknown
 * user, empty and wrong OTPs, a saved session, an unreachable backend, and closing the dialog
 * while a request runs.
 */
package com.dravolin.ibuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.lang.reflect.Field;

import androidx.appcompat.app.AlertDialog;

import com.dravolin.ibuzz.activities.LoginActivity;
import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.fragments.LandingPageFragment;
import com.dravolin.ibuzz.fragments.VisitorManagementFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** OTP login from the launcher, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        Driver.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void guardLogsInWithThePrintedOtpAndLandsOnCheckIn() {
        // Marks the output length before the request, so Driver.otp matches only an SMS line
        // printed after it and not one from an earlier login.
        int from = Driver.printedLength();
        View dialog = Driver.requestOtp(login, "1001", "gate");
        Driver.enterOtp(dialog, Driver.otp("gate", from));

        MainActivity main = Driver.landed(Driver.follow(login, MainActivity.class));
        // gate is user u103 of school 1001, and a guard lands on the visitor check-in section.
        assertEquals("u103", UserSession.getInstance().getUserId());
        assertEquals("1001", MainActivity.schoolId);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VisitorManagementFragment);
    }

    @Test
    public void parentWithTwoSchoolsPicksOneAndGetsThatSchoolsSession() {
        int from = Driver.printedLength();
        View dialog = Driver.requestOtp(login, "1001", "rahul");
        Driver.enterOtp(dialog, Driver.otp("rahul", from));
        // rahul belongs to two schools, so a school chooser AlertDialog appears before any
        // activity starts.
        Driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        ListView schools = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, schools.getAdapter().getCount());
        assertEquals("Hill Top School", schools.getAdapter().getItem(1).toString());
        // Position 1 is "Hill Top School": the login continues as user u501 of school 1002, and
        // the landing section differs from the guard's.
        schools.performItemClick(null, 1, 1);

        MainActivity main = Driver.landed(Driver.follow(login, MainActivity.class));
        assertEquals("u501", MainActivity.activeUser.getId());
        assertEquals("1002", MainActivity.schoolId);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LandingPageFragment);
    }

    @Test
    public void unknownUserIsToldWhenTheOtpIsSent() {
        // gate is unknown in school 1002, so the send itself is refused with a toast.
        Driver.requestOtp(login, "1002", "gate");
        Driver.waitFor(() -> "No such user in this school".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyAndWrongOtpAreToldAndStartNoSession() {
        View dialog = Driver.requestOtp(login, "1001", "gate");
        // An empty OTP is refused at once with no request; the toast is checked without waiting.
        Driver.enterOtp(dialog, "");
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());

        // A wrong code goes to the backend and is refused. The settle lets any late reply land
        // before checking that no session exists and no activity started.
        Driver.enterOtp(dialog, "000000x");
        Driver.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        Driver.settle();
        assertNull(UserSession.getInstance());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void savedSessionSkipsTheLogin() throws Exception {
        MainActivity main = Driver.login("1001", "anita");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LandingPageFragment);

        Field saved = UserSession.class.getDeclaredField("instance"); // as a new process: only the saved one
        saved.setAccessible(true);
        // With only the saved session, a new LoginActivity finishes at once and starts
        // MainActivity, never building its form, so sendOtpBtn is absent.
        saved.set(null, null);
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(next.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertNull(next.findViewById(R.id.sendOtpBtn));
    }

    @Test
    public void aSendThatFailsIsToldAndResendIsFreedAtOnce() throws Exception {
        // With the backend stopped, the send cannot connect: a toast says so, and resend is
        // enabled right away. The finally restarts the backend so later tests have one.
        Driver.backend.stop();
        try {
            View dialog = Driver.requestOtp(login, "1001", "gate");
            Driver.waitFor(() -> "Not able to reach server. Please try again after some time.".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(dialog.findViewById(R.id.btnResend).isEnabled());
        } finally {
            Driver.backend.start();
        }
    }

    @Test
    public void closingTheDialogMidRequestLeavesNoProgressAndNoLogin() {
        View dialog = Driver.requestOtp(login, "1001", "gate");
        // Closing right after opening leaves no dialog showing, neither the OTP dialog nor any
        // progress dialog.
        dialog.findViewById(R.id.tvClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Driver.shownDialog());

        int from = Driver.printedLength();
        dialog = Driver.requestOtp(login, "1001", "gate");
        String otp = Driver.otp("gate", from);
        // The settle lets this send finish, so only the verify request is in flight when the hook
        // is set.
        Driver.settle();
        // Holds the verify request until the close has taken effect, so that the reply cannot
        // come in between.
        TestScheduler held = new TestScheduler();
        // Every RxJava new-thread scheduler is swapped for the TestScheduler, and triggerActions
        // runs its work only after the close has settled. The finally removes the hook so later
        // tests get real threads.
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> held);
        try {
            Driver.enterOtp(dialog, otp);
            dialog.findViewById(R.id.tvClose).performClick();
            Driver.settle();
            held.triggerActions();
            Driver.settle();
        } finally {
            RxJavaHooks.setOnNewThreadScheduler(null);
        }
        // The reply that came after the close started no session and no MainActivity.
        assertFalse(UserSession.isValid());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
