package com.dravolin.ibuzz.trackingModule;

import android.content.Context;
import android.util.Log;

/**
 * Analytics events. The analytics service is not rebuilt here: an event is only logged.
 */
public class MixPanelEvents {

    public static void appScreenOpenEvent(Context context, String screenName) {
        Log.i("MixPanelEvents", "Screen opened: " + screenName);
    }
}
