package com.dravolin.ibuzz.activities;

import android.os.Bundle;
import android.widget.EditText;

import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.fragments.EnterOtpDialog;

/**
 * The app's start. A saved session goes straight to MainActivity; otherwise the user gives the
 * school id and user name, and EnterOtpDialog logs in with a one-time password.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserSession.isValid()) {
            goToActivity(MainActivity.class);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        final EditText schoolId = findViewById(R.id.schoolId);
        final EditText userName = findViewById(R.id.userName);
        findViewById(R.id.sendOtpBtn).setOnClickListener(view ->
                EnterOtpDialog.newInstance(schoolId.getText().toString().trim(), userName.getText().toString().trim())
                        .show(getSupportFragmentManager(), "EnterOtpDialog"));
    }
}
