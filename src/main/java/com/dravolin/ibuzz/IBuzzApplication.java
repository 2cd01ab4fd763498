/*
 * Keeps a static handle to the running Application and writes session values into the private
 * preference file "ibuzz", one key per call. Each setter opens the file, puts its key and calls
 * apply, which updates the in-memory copy at once and writes to disk in the background. A read
 * right after a setter therefore already sees the new value. Nothing in this class reads the keys
 * back.
 */
package com.dravolin.ibuzz;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dravolin.ibuzz.apis.interfaces.organizational.SchoolModal;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Holds the application context for code that has no other, and keeps the login state in the
 * app's preferences.
 */
public class IBuzzApplication extends Application {

    /**
     * Null until onCreate runs, so code that reads it before the Application is created gets null.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    private SharedPreferences preferences() {
        return getSharedPreferences("ibuzz", MODE_PRIVATE);
    }

    /**
     * Whether the user has accounts in several schools.
     */
    public void updateOrg(boolean hasOrganization) {
        preferences().edit().putBoolean("has_organization", hasOrganization).apply();
    }

    public void updateLoginStatus(boolean loggedIn) {
        preferences().edit().putBoolean("logged_in", loggedIn).apply();
    }

    public void savePreferenceStatus(boolean saved) {
        preferences().edit().putBoolean("preference_status", saved).apply();
    }

    public void saveUserName(String userName) {
        preferences().edit().putString("user_name", userName).apply();
    }

    public void savePassword(String password) {
        preferences().edit().putString("password", password).apply();
    }

    public void saveSchools(ArrayList<SchoolModal> schools) {
        // The whole list is stored as one JSON string that replaces the earlier one; an empty list
        // is saved as "[]".
        preferences().edit().putString("schools", new Gson().toJson(schools)).apply();
    }

    public void changeSelectedSchool(String schoolName) {
        preferences().edit().putString("selected_school", schoolName).apply();
    }
}
