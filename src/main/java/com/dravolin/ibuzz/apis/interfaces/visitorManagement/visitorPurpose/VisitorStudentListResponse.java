/*
 * Holds a parsed student list. getData returns the same field, null if absent.
 */
package com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose;

import java.util.ArrayList;

public class VisitorStudentListResponse {
    public ArrayList<VisitorManagementStudentdata> studentData;

    public ArrayList<VisitorManagementStudentdata> getData() {
        return studentData;
    }
}
