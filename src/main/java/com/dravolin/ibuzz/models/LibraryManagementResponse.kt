package com.dravolin.ibuzz.models

/**
 * Reply of the issued and history endpoints: the child's books.
 */
data class LibraryManagementResponse(
    val response: Response?
) {
    data class Response(
        val type: String?,
        val data: List<Data>?
    ) {
        data class Data(
            val accessionNo: String?,
            val title: String?,
            val issueDate: String?,
            val dueDate: String?
        )
    }
}
