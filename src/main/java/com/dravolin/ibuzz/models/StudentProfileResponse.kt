/*
 * Gson maps the endpoint's JSON into these nested classes. Every field is nullable, so a missing
 * key becomes null instead of causing a failure.
 */
package com.dravolin.ibuzz.models

import com.google.gson.annotations.SerializedName

/**
 * Reply of the student details endpoint: the header values and five key/value lists.
 */
data class StudentProfileResponse(
    val response: Response?
) {
    data class Response(
        val type: String?,
        val data: Data?
    ) {
        /**
         * "class" is a reserved word in Kotlin, so the annotation maps that JSON key to classX.
         */
        data class Data(
            val studentPhoto: String?,
            val studentName: String?,
            val admissionNumber: String?,
            @SerializedName("class") val classX: String?,
            val section: String?,
            val studentDetails: List<Detail>?,
            val parentDetails: List<Detail>?,
            val transportDetails: List<Detail>?,
            val healthcare: List<Detail>?,
            val treatments: List<Detail>?
        )

        data class Detail(
            val key: String?,
            val value: String?
        )
    }
}
