/*
 * Shows a dialog with a title, a message and one OK button. The button's listener is null, so the
 * button only dismisses the dialog.
 */
package com.dravolin.ibuzz.helpers;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class Alert {

    public static void show(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
