package com.dravolin.ibuzz.transport

/**
 * A student's transport: the vehicle that picks them up.
 */
data class StudentRouteDetailModel(
    val response: Response?
) {
    data class Response(
        val type: String?,
        val message: String?,
        val data: Data?
    ) {
        data class Data(
            val pickup: Vehicle?
        )

        data class Vehicle(
            val vehicleNumber: String?
        )
    }
}
