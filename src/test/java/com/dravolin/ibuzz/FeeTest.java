package com.dravolin.ibuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.fragments.PaymentWebviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** The fee section: the payment pages in a WebView, from the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FeeTest {
    private MainActivity main;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        Driver.start();
        main = Driver.login("1001", "rahul");
        Driver.open(main, R.id.nav_fee);
        web = main.findViewById(R.id.webView);
    }

    @Test
    public void loadsThePaymentPageOfTheUserWithTheirToken() {
        // The URL is the payments path, then the user id u101, then the session's current token.
        assertEquals("http://127.0.0.1:8765/payments/u101/" + UserSession.getInstance().getToken(),
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void reachingTheDashboardLoginOpensTheFeeSectionAgain() {
        PaymentWebviewFragment fee = (PaymentWebviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // A page finishing on the dashboard login URL makes the section replace itself: a new
        // instance, per assertNotSame, of the same PaymentWebviewFragment class.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:8765/dashboard/login");
        Driver.settle();
        assertNotSame(fee, main.getSupportFragmentManager().findFragmentById(R.id.container));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaymentWebviewFragment);
    }

    @Test
    public void receiptIsDownloadedAsPdf() {
        // The receipt URL has no file extension, yet exactly one DownloadManager request is made
        // and its destination file name ends in ".pdf".
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:8765/payments/downloadReceipt/u101",
                "agent", null, null, 0);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String saved = shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getLastPathSegment();
        assertTrue(saved, saved.endsWith(".pdf"));
    }

    @Test
    public void upiPaymentWithoutAnAppIsTold() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("upi://pay?pa=school@bank&am=100"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        assertEquals("No app found to make this UPI payment", ShadowToast.getTextOfLatestToast());
    }
}
