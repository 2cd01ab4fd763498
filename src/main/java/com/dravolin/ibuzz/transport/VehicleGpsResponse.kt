/*
 * Top-level reply to the GPS link request, wrapping a status and the response envelope.
 */
package com.dravolin.ibuzz.transport

data class VehicleGpsResponse(
    val status: String,
    val response: ResponseData
)
