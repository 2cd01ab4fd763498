package com.dravolin.ibuzz.transport

/**
 * Body of the vehicle requests, naming the vehicle.
 */
data class UpdateDriverLocationRequest(
    val vehicleNumber: String?
)
