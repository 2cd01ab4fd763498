package com.dravolin.ibuzz.activities;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * Base of the app's activities. notificationParams holds the extras of a notification that opened
 * the app; they are handed on to MainActivity after login.
 */
public class BaseActivity extends AppCompatActivity {

    public HashMap<String, String> notificationParams = new HashMap<String, String>();

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
