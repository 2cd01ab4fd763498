package com.dravolin.ibuzz.transport

/**
 * Whether a vehicle has started its trip.
 */
data class VehicleStateModel(
    val response: Response?
) {
    data class Response(
        val type: String?,
        val data: Data?
    ) {
        data class Data(
            val state: Boolean?
        )
    }
}
