package com.dravolin.ibuzz.transport

import android.os.Bundle
import android.widget.TextView

import com.dravolin.ibuzz.activities.BaseActivity

/**
 * Live tracking of the vehicle in the "vehicleNo" extra. There is no map renderer here, so it shows
 * which vehicle it tracks.
 */
class LocationTrackingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Tracking vehicle ${intent.getStringExtra("vehicleNo")}"
        })
    }
}
