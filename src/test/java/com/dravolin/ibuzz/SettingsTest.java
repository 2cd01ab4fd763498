/*
 * Logs in, opens the settings entry of the main screen's drawer, and checks the shown user, the
 * notification switch, the rows that depend on the user and the app type, the links, and the
 * language choice. setUp calls Driver.start before every test. tearDown puts back the static app
 * type and the default locale, because both are process-wide and would otherwise carry into later
 * tests.
 */
package com.dravolin.ibuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.dravolin.ibuzz.Utilities.LocalPreferenceManager;
import com.dravolin.ibuzz.activities.AvatarUpdateActivity;
import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.activities.PrivacyPolicyActivity;
import com.dravolin.ibuzz.activities.SupportActivity;
import com.dravolin.ibuzz.changePassword.ui.ChangePasswordActivity;
import com.dravolin.ibuzz.fragments.AppType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The settings section, from the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The main activity of the current test, set by open or by a direct Driver.login.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Driver.start();
    }

    @After
    public void tearDown() {
        // MainActivity.appType is static, and one test sets it to SALES, so every test ends by
        // restoring IBUZZ.
        MainActivity.appType = AppType.IBUZZ;
        // The Arabic test changes the JVM default locale, so the default goes back to US here.
        Locale.setDefault(Locale.US);
    }

    /**
     * Logs in with the given user name, then opens settings through the drawer; every test except
     * the first uses it.
     */
    private void open(String userName) {
        main = Driver.login("1001", userName);
        Driver.open(main, R.id.nav_settings);
    }

    /**
     * Looks the view up on main, so it must follow open; an id missing from the screen throws
     * NullPointerException.
     */
    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheUserAndTheSwitchStoresThePreferenceAndTheFlagWhenOpenedAgain() {
        main = Driver.login("1001", "rahul");
        // The header is checked on two openings, so the section must show the same values when
        // opened again, not only the first time.
        for (int opened = 1; opened <= 2; opened++) {
            Driver.open(main, R.id.nav_settings);
            assertEquals("Rahul Mehta", ((TextView) main.findViewById(R.id.username)).getText().toString());
            assertEquals("rahul@greenvalley.example", ((TextView) main.findViewById(R.id.user_email)).getText().toString());
            assertEquals("Version: 1.12.30", ((TextView) main.findViewById(R.id.versionText)).getText().toString());
            assertEquals(View.VISIBLE, visibility(R.id.firebase_identity));
        }
        // This user starts with notifications on.
        Switch notifications = main.findViewById(R.id.notifications_switch);
        assertTrue(notifications.isChecked());

        // Turning the switch off stores "2" under is_notification_enable and clears the active
        // user's flag; turning it on stores "1" and sets the flag.
        notifications.performClick();
        assertEquals("2", LocalPreferenceManager.getInstance().getStringPreference("is_notification_enable"));
        assertFalse(ConstantsFile.getActiveUser().isNotificationsEnabled());
        // Opening settings again must show the stored state, and the switch is looked up again
        // because the section's views may have been replaced.
        Driver.open(main, R.id.nav_settings);
        notifications = main.findViewById(R.id.notifications_switch);
        assertFalse(notifications.isChecked());
        notifications.performClick();
        assertEquals("1", LocalPreferenceManager.getInstance().getStringPreference("is_notification_enable"));
        assertTrue(ConstantsFile.getActiveUser().isNotificationsEnabled());
    }

    @Test
    public void rowsFollowTheUsersFlagAndTheAppType() throws Exception {
        open("rahul");
        assertEquals(View.VISIBLE, visibility(R.id.changePassword));
        assertEquals(View.VISIBLE, visibility(R.id.rlLanguage));

        // Driver.start is called again, as in setUp, before logging in as the second user.
        Driver.start();
        // The app type is set before open, and the expected hidden rows show that the section
        // reads it.
        MainActivity.appType = AppType.SALES;
        open("anita");
        assertEquals(View.GONE, visibility(R.id.changePassword));
        assertEquals(View.GONE, visibility(R.id.rlLanguage));
    }

    @Test
    public void linksOpenTheirScreens() {
        open("rahul");
        // links and screens are parallel arrays, so entry i of one pairs with entry i of the other
        // and both must keep the same order and length.
        int[] links = {R.id.general_link, R.id.support_link, R.id.policy_link, R.id.changePassword};
        Class<?>[] screens = {AvatarUpdateActivity.class, SupportActivity.class, PrivacyPolicyActivity.class, ChangePasswordActivity.class};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against the activity that click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void choosingArabicSwitchesTheLocaleAndRestartsTheMainScreen() {
        open("rahul");
        ((Spinner) main.findViewById(R.id.language)).setSelection(1);
        // The spinner reports a selection later through the main looper, so settle runs the
        // listener before the checks.
        Driver.settle();
        assertEquals("ar", Locale.getDefault().getLanguage());
        // Row 1 must be Arabic: choosing it sets the default locale, stores true under "locale" in
        // the "settings" preferences, starts MainActivity again and finishes the current one.
        assertTrue(main.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("locale", false));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
