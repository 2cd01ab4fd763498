/*
 * Carries the vehicle GPS link that the fragment opens in a web view.
 */
package com.dravolin.ibuzz.transport

data class VehicleData(
    val vehicle_gps_url: String
)
