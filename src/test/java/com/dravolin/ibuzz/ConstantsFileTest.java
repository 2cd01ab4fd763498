/*
 * Checks ConstantsFile's static lookups under Robolectric. currentSession is decided by the static
 * MainActivity.appType and, for IBUZZ, by the school of the active user, which activeUserInSchool
 * places in both the session and Realm. AREA_LANDMARKS is read by key. appType is static and
 * shared across tests, so tearDown restores IBUZZ.
 */
package com.dravolin.ibuzz;

import static org.junit.Assert.assertEquals;

import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.apis.interfaces.login.LoginApiResponse;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.dravolin.ibuzz.fragments.AppType;
import com.google.gson.Gson;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantsFileTest {

    @After
    public void tearDown() {
        MainActivity.appType = AppType.IBUZZ;
    }

    /**
     * The session's userId and the Realm User's id are both "t" plus the school id, e.g.
     * "t299373", so getActiveUser finds this record. copyToRealmOrUpdate replaces the record of an
     * earlier call with the same id.
     */
    private static void activeUserInSchool(String schoolId) {
        Gson gson = new Gson();
        UserSession.initialize(gson.fromJson("{\"userId\":\"t" + schoolId + "\"}", LoginApiResponse.class));
        Realm.getDefaultInstance().copyToRealmOrUpdate(
                gson.fromJson("{\"id\":\"t" + schoolId + "\",\"schoolId\":\"" + schoolId + "\"}", User.class));
    }

    @Test
    public void currentSessionGoesByAppTypeThenByTheActiveUsersSchool() {
        // ABWA and SNS give fixed sessions with no active user set. Under IBUZZ, school 299373
        // gives 2017-2018 and school 1001 gives 2018-2019.
        MainActivity.appType = AppType.ABWA;
        assertEquals("2017-2018", ConstantsFile.currentSession());
        MainActivity.appType = AppType.SNS;
        assertEquals("2018-2019", ConstantsFile.currentSession());

        MainActivity.appType = AppType.IBUZZ;
        activeUserInSchool("299373");
        assertEquals("t299373", ConstantsFile.getActiveUser().getId());
        assertEquals("2017-2018", ConstantsFile.currentSession());
        activeUserInSchool("1001");
        assertEquals("2018-2019", ConstantsFile.currentSession());
    }

    @Test
    public void landmarksAreKeyedById() {
        assertEquals(28.44850, ConstantsFile.AREA_LANDMARKS.get(ConstantsFile.GEOFENCE_ID_STAN_UNI).latitude, 1e-9);
        assertEquals(77.05393427542647, ConstantsFile.AREA_LANDMARKS.get("data").longitude, 1e-12);
    }
}
