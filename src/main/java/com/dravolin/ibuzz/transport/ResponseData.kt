/*
 * Holds the response envelope; the fragment compares type with "success" and displays message.
 */
package com.dravolin.ibuzz.transport

data class ResponseData(
    val type: String,
    val code: String,
    val message: String,
    val data: VehicleData
)
