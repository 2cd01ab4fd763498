/*
 * Builds a snapshot of device, app and user state that Gson turns into JSON. prepare() fills fixed
 * app values and Build hardware fields, then takes the Firebase token from preferences, falling
 * back to FirebaseInstanceId. It then overlays sync timestamp, notification flag, name and role
 * from the local Realm User matching the session id. isInitial reports whether the timestamp
 * stayed 0.
 */
package com.dravolin.ibuzz.apis.interfaces.sync;

import android.os.Build;
import android.util.Log;

import com.dravolin.ibuzz.Utilities.LocalPreferenceManager;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.entities.dravolin.Message;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;

import java.util.List;

public class DeviceStatus {
    public static final String TAG = "DeviceStatus";

    @SerializedName("messages")
    private List<String> messageIds;

    /**
     * Serialized as "ts". It stays 0 when no matching User row exists or the Realm step fails
     * before it is set, and isInitial tests for exactly that.
     */
    @SerializedName("ts")
    private long timeStamp = 0;
    @SerializedName("groups")
    private JsonObject groupsMap;

    private String poweredFor;
    private String device_manufacturer;
    private String device_model;
    private String device_os_version;
    private String device_os;
    private String app_version;
    private String app_name;
    private String username;
    private boolean notificationsEnabled;
    private String user_role;
    private String firebaseToken;


    public static DeviceStatus prepare() {

        DeviceStatus deviceStatus = new DeviceStatus();
        String userId = UserSession.getInstance().getUserId();

        deviceStatus.poweredFor = "global";
        deviceStatus.app_version = "1.12.30";
        deviceStatus.app_name = "global";
        deviceStatus.device_manufacturer = Build.MANUFACTURER;
        deviceStatus.device_model = Build.MODEL;
        deviceStatus.device_os = "Android";
        deviceStatus.device_os_version = Build.VERSION.RELEASE;

        try {
            // A stored token wins. A null or empty one, e.g. "", falls back to asking Firebase.
            String token = LocalPreferenceManager.getInstance().getStringPreference("KEY_FB_TOKEN");
            if(token==null || token.length()==0) {
                token = FirebaseInstanceId.getInstance().getToken();
            }
            deviceStatus.firebaseToken = token;
        } catch (NullPointerException e) {
            deviceStatus.firebaseToken = FirebaseInstanceId.getInstance().getToken();
        }

        // Default used when no User row is found. Otherwise it is replaced by the user's own
        // setting.
        deviceStatus.notificationsEnabled = true;


        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            User user = realm.where(User.class).equalTo("id", UserSession.getInstance().getUserId()).findFirst();
            if (user != null) {

                deviceStatus.timeStamp = user.getSyncTimestamp();
                deviceStatus.notificationsEnabled = user.isNotificationsEnabled();
                deviceStatus.username = user.getName();
                deviceStatus.user_role = user.getRole();

                Log.d("userrole", user.getRole());
            }

            realm.where(Message.class).equalTo("receiverId", userId).findAll();

        } catch (Exception e) {
            // Realm failures are logged and swallowed. prepare still returns the object with the
            // device fields and any user fields set before the failure.
            Log.e(TAG, "Error preparing device status", e);
        } finally {
            // Each Realm.getDefaultInstance() must be matched by close(), so closing happens in
            // finally whether or not the query threw.
            if (realm != null)
                realm.close();
        }


        return deviceStatus;
    }

    /**
     * Uses a default Gson, which omits null fields. messageIds and groupsMap, never set by
     * prepare, therefore do not appear in the output.
     */
    public String asJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getPoweredFor() {
        return poweredFor;
    }

    public List<String> getMessageIds() {
        return messageIds;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isInitial() {
        return getTimeStamp() == 0;
    }

    public String getFirebaseToken() {

        return firebaseToken;
    }
}
