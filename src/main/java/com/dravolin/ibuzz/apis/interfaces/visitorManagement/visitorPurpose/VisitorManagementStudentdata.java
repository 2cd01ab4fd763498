package com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose;

/**
 * A student of the guard's school, as the name popup lists them.
 */
public class VisitorManagementStudentdata {
    private String student_name;
    private String admission_number;
    private String grade;
    private String section;

    public String getStudent_name() {
        return student_name;
    }

    public String getAdmission_number() {
        return admission_number;
    }

    public String getGrade() {
        return grade;
    }

    public String getSection() {
        return section;
    }
}
