/*
 * Lists the navigation sections that NavigationFragment.getFragmentInstance switches on; several
 * constants, such as PickCard, Charts and RateUs, have no case there, so asking for them yields
 * null.
 */
package com.dravolin.ibuzz.fragments;

public enum NavigationFragmentType {
    CatchUp,
    Feeds,
    Fee,
    Groups,
    Messages,
    Calendar,
    CIA,
    Attendance,
    AttendanceC,
    Settings,
    LogOut, Landing,
    Journaling,
    TeacherAttendance,
    SchoolWork, Bulletin,
    Documents, Leave, Escort, VisitorManagment,
    Dashboard, Transport, PickCard, StudentRecord, Ticketing,Charts,
    ReportCard, TimeTable, DirectMsg, Assessment, FeeCollection, RateUs,Leads,MAX,
    TeacherSchoolWork,
    TeacherPostAssignment, VirtualClass, SwitchSchool,StudentSchoolWork,QuizzApp,
    EmployeeLeaveManagement, TransportRoute,PhotoGallery,VehicleAttendance,LibraryManagement,
    StudentProfile,TransportWebView,
}
