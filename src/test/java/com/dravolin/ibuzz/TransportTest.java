/*
 * Checks the drawer's bus tracking and web bus tracking entries. Tapping a child's row either
 * starts a tracking screen for that child's vehicle or shows a toast and starts nothing. Helpers
 * log in as a given user, open a drawer entry and pick a row by index, and toastAndNothingStarted
 * checks the failure outcome. Tests that switch user call Driver.start again before the next
 * login.
 */
package com.dravolin.ibuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.activities.TransportWebviewActivity;
import com.dravolin.ibuzz.transport.LocationTrackingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bus tracking and web bus tracking, from the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    /**
     * Set by child and read by toastAndNothingStarted when checking for started activities.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Driver.start();
    }

    /**
     * Returns the row without clicking it, so a test can stop the backend or expire the session
     * before the click.
     */
    private View child(String parent, int drawerItem, int child) {
        main = Driver.login("1001", parent);
        Driver.open(main, drawerItem);
        return Driver.row(main.findViewById(R.id.childrenRecyclerView), child);
    }

    private void tapChild(String parent, int drawerItem, int child) {
        child(parent, drawerItem, child).performClick();
    }

    private void toastAndNothingStarted(String toast) {
        // Waits for this exact toast text, so an older toast with other text does not end the
        // wait.
        Driver.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        Driver.settle();
        // The latest dialog is expected to be the progress dialog of the request, and it must be
        // closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // peekNextStartedActivity leaves the queue unchanged and is used only to confirm that
        // nothing was started.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void startedBusOpensLiveTrackingOfItsVehicle() {
        tapChild("rahul", R.id.nav_transport, 0);
        LocationTrackingActivity tracking = Driver.follow(main, LocationTrackingActivity.class);
        assertEquals("DL1PC1234", tracking.getIntent().getStringExtra("vehicleNo"));
        // The tracking screen's content is a single text view naming the vehicle.
        TextView shown = (TextView) ((ViewGroup) tracking.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Tracking vehicle DL1PC1234", shown.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void busNotStartedIsTold() {
        tapChild("rahul", R.id.nav_transport, 1);
        toastAndNothingStarted("Bus is not started yet");
    }

    @Test
    public void unreachableServerIsTold() throws Exception {
        View first = child("rahul", R.id.nav_transport, 0);
        // The backend stops only after the children list has loaded, so only the tracking request
        // fails; finally restarts it so later tests find it running.
        Driver.backend.stop();
        try {
            first.performClick();
            toastAndNothingStarted("Something went wrong");
        } finally {
            Driver.backend.start();
        }
    }

    @Test
    public void webTrackingLoadsTheVehiclesGpsPage() {
        tapChild("rahul", R.id.nav_transport_web, 0);
        TransportWebviewActivity page = Driver.follow(main, TransportWebviewActivity.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The loaded address is the local backend's gps path followed by the first child's vehicle
        // number.
        assertEquals("http://127.0.0.1:8765/gps/DL1PC1234", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webTrackingWithoutAUsablePageShowsTheServersMessage() throws Exception {
        // Three rows where no page is usable, for two users; each shows the server's message, and
        // the last is a child with no transport.
        tapChild("rahul", R.id.nav_transport_web, 1);
        toastAndNothingStarted("Live tracking is not available for vehicle DL1PC5678");
        Driver.start();
        tapChild("anita", R.id.nav_transport_web, 0);
        toastAndNothingStarted("Live tracking is not available for vehicle DL1PC9999");
        Driver.start();
        tapChild("anita", R.id.nav_transport_web, 1);
        toastAndNothingStarted("No transport is assigned to Meher Rao");
    }

    @Test
    public void childWithoutTransportIsToldAndTheDialogCloses() {
        tapChild("anita", R.id.nav_transport, 1);
        toastAndNothingStarted("No transport is assigned to Meher Rao");
    }

    @Test
    public void anErrorStatusIsToldInBothModes() {
        View first = child("rahul", R.id.nav_transport, 0);
        // Expiring the session before the click gives the tracking request an error status, which
        // shows the same toast as an unreachable server.
        Driver.expireSession();
        first.performClick();
        toastAndNothingStarted("Something went wrong");

        // Clearing the toasts makes the second wait need a new toast, because the expected text is
        // the same as the first one's.
        ShadowToast.reset();
        // Opens the web entry with the same login and clicks its first row.
        Driver.open(main, R.id.nav_transport_web);
        Driver.row(main.findViewById(R.id.childrenRecyclerView), 0).performClick();
        toastAndNothingStarted("Something went wrong");
    }
}
