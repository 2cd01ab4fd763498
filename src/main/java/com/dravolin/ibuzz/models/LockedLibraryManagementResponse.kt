package com.dravolin.ibuzz.models

/**
 * Reply of the reserved/locked endpoint: media the child has locked or reserved.
 */
data class LockedLibraryManagementResponse(
    val response: Response?
) {
    data class Response(
        val type: String?,
        val data: List<Data>?
    ) {
        data class Data(
            val accessionNo: String?,
            val title: String?,
            val mediaCategory: String?,
            val mediaState: String?,
            val createdDate: String?
        )
    }
}
