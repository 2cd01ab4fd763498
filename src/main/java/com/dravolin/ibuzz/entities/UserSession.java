package com.dravolin.ibuzz.entities;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravolin.ibuzz.IBuzzApplication;
import com.dravolin.ibuzz.apis.interfaces.login.LoginApiResponse;
import com.dravolin.ibuzz.apis.interfaces.organizational.SchoolModal;

/**
 * The logged-in user's id and token. It is saved to the preferences and read back at the next
 * start, so a saved session skips the login.
 */
public class UserSession {

    private static final String PREFERENCES = "user_session";
    private static UserSession instance;

    private String userId;
    private String token;

    private UserSession(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    /**
     * Returns null when there is no session, neither in memory nor saved.
     */
    public static UserSession getInstance() {
        if (instance == null && IBuzzApplication.context != null) {
            SharedPreferences saved = preferences(IBuzzApplication.context);
            if (saved.contains("userId")) {
                instance = new UserSession(saved.getString("userId", null), saved.getString("token", null));
            }
        }
        return instance;
    }

    public static void initialize(LoginApiResponse response) {
        instance = new UserSession(response.userId, response.token);
    }

    /**
     * Starts a session for the account the user holds in the given school, and saves it.
     */
    public static void initializeAndSaveSession(SchoolModal school, Context context) {
        instance = new UserSession(school.user_id, school.token);
        instance.saveSession(context);
    }

    public void saveSession(Context context) {
        preferences(context).edit().putString("userId", userId).putString("token", token).apply();
    }

    public static boolean isValid() {
        UserSession session = getInstance();
        return session != null && session.userId != null && !session.userId.isEmpty()
                && session.token != null && !session.token.isEmpty();
    }

    /**
     * Ends the session and forgets the saved one.
     */
    public static void invalidate() {
        instance = null;
        if (IBuzzApplication.context != null) {
            preferences(IBuzzApplication.context).edit().clear().apply();
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
