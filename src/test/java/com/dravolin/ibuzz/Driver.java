package com.dravolin.ibuzz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolin.ibuzz.activities.LoginActivity;
import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.apis.interfaces.login.LoginApiResponse;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.stub.StubBackend;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Does the host's part for the tests and the start: runs the stub backend, creates the providers
 * Robolectric leaves out, waits for the app's server calls, and follows the activities it starts.
 */
public final class Driver {
    private static final StringBuilder printed = new StringBuilder();
    private static boolean started;
    static StubBackend backend;

    /** Starts the stub backend once, keeping what it prints, and resets the app's session. */
    public static void start() throws IOException {
        if (!started) {
            final PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (printed) {
                        printed.append((char) b);
                    }
                }
            }, true));
            try {
                backend = new StubBackend("stubs/backend/data.json");
                backend.start();
            } catch (BindException e) {
                // already serving, from another class loader of this run
            }
            started = true;
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dravolin.ibuzz.com.squareup.picasso");
        UserSession.invalidate();
        MainActivity.activeUser = null;
        MainActivity.schoolId = null;
    }

    /** Keeps the user but swaps the token for one the backend refuses, as when a session expires. */
    public static void expireSession() {
        LoginApiResponse expired = new LoginApiResponse();
        expired.userId = UserSession.getInstance().getUserId();
        expired.token = "expired";
        UserSession.initialize(expired);
    }

    /** Runs the main thread until the condition holds, while the app's calls go on elsewhere. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // a frame, for layout
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's pending calls finish. */
    public static void settle() {
        long end = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The activity that the given one started last, created and shown. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The OTP that the backend printed for the user after the given point of its output. */
    public static String otp(String userName, int after) {
        Pattern sms = Pattern.compile("SMS to " + userName + " of school \\d+: your OTP is (\\d{6})");
        String[] otp = new String[1];
        waitFor(() -> {
            synchronized (printed) {
                Matcher m = sms.matcher(printed.substring(after));
                while (m.find()) otp[0] = m.group(1);
            }
            return otp[0] != null;
        });
        return otp[0];
    }

    public static int printedLength() {
        synchronized (printed) {
            return printed.length();
        }
    }

    /** Fills the login form and opens the OTP dialog, which sends the OTP; returns its view. */
    public static View requestOtp(LoginActivity login, String schoolId, String userName) {
        ((EditText) login.findViewById(R.id.schoolId)).setText(schoolId);
        ((EditText) login.findViewById(R.id.userName)).setText(userName);
        login.findViewById(R.id.sendOtpBtn).performClick();
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("EnterOtpDialog") != null);
        return ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("EnterOtpDialog")).requireView();
    }

    public static void enterOtp(View dialog, String otp) {
        ((EditText) dialog.findViewById(R.id.etOtp)).setText(otp);
        dialog.findViewById(R.id.btnLogin).performClick();
    }

    /**
     * Logs in with the printed OTP, picking the first school when asked; returns MainActivity once
     * its landing section shows.
     */
    public static MainActivity login(String schoolId, String userName) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int from = printedLength();
        View dialog = requestOtp(login, schoolId, userName);
        enterOtp(dialog, otp(userName, from));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }
        return landed(follow(login, MainActivity.class));
    }

    public static MainActivity landed(MainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return main;
    }

    /** Opens a section from the drawer of the main screen. */
    public static void open(MainActivity main, int drawerItem) {
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(drawerItem));
        settle();
    }

    /** The list's row, once laid out. */
    public static View row(RecyclerView list, int row) {
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** Taps the view with a finger, as a list's touch listener needs. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog shownDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) return dialog;
        }
        return null;
    }
}
