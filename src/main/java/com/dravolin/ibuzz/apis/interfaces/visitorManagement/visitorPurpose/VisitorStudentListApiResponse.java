/*
 * Exposes its single response field through getResponse, null until something sets it.
 */
package com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose;

public class VisitorStudentListApiResponse {
    private VisitorStudentListResponse response;

    public VisitorStudentListResponse getResponse() {
        return response;
    }
}
