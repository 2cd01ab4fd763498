package com.dravolin.ibuzz.changePassword.ui;

import com.dravolin.ibuzz.activities.BaseActivity;

/**
 * Opened from Settings. Its screen is not part of this project.
 */
public class ChangePasswordActivity extends BaseActivity {
}
