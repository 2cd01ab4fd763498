package com.dravolin.ibuzz.activities;

/**
 * Opened from Settings. Its screen is not part of this project.
 */
public class AvatarUpdateActivity extends BaseActivity {
}
