/*
 * Maps each navigation section type to the fragment that shows it, and gives those fragments a
 * shared base class. getFragmentInstance switches on the type and, for several sections, also on
 * the app type, the school id or the role of MainActivity.activeUser, so that static state in
 * MainActivity must be set before the method is called. The base class opens a Realm in onStart
 * and closes it in onStop. It also looks up the session's user, shows a shared progress dialog and
 * pads each fragment's root view by the system window insets. Subclasses report their section
 * through getFragmentType.
 */
package com.dravolin.ibuzz.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;

import com.dravolin.ibuzz.IBuzzApplication;
import com.dravolin.ibuzz.PostAssignment.Assignment.ui.AssignmentFragment;
import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.apis.interfaces.Escort.EscortResponse;
import com.dravolin.ibuzz.attendance.ui.AttendanceNavFrag;
import com.dravolin.ibuzz.directMessage.ui.DirectMessageFragment;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.dravolin.ibuzz.feeCollection.ui.FeeCollectSearchFragment;
import com.dravolin.ibuzz.landingPage.NewGroupsFragment;
import com.dravolin.ibuzz.leadManagement.ui.LeadListFragment;
import com.dravolin.ibuzz.leaveManagement.adminView.ui.RequestTypesFragment;
import com.dravolin.ibuzz.leaveManagement.parentView.ui.LeaveStudentListFragment;
import com.dravolin.ibuzz.quizz.ui.QuizzGroupsFragment;
import com.dravolin.ibuzz.quizz.ui.QuizzStudentFragment;
import com.dravolin.ibuzz.reportCard.ui.ReportCardListFragment;
import com.dravolin.ibuzz.reportCard.ui.ReportCardStudentFragment;
import com.dravolin.ibuzz.revampedTeacherAttendance.ui.RevampedTeacherNavFrag;
import com.dravolin.ibuzz.studentAssignment.ui.StudentAssignmentFragment;
import com.dravolin.ibuzz.studentsRecord.ui.StudentListFragment;
import com.dravolin.ibuzz.timetable.fragment.TimeTableStudentList;
import com.dravolin.ibuzz.transport.DriverRoutesListingFragment;
import com.dravolin.ibuzz.transport.ParentsChildrenFragment;
import com.dravolin.ibuzz.virtualClass.VirtualGroupsFragment;

import io.realm.Realm;

public abstract class NavigationFragment extends Fragment {
    /**
     * Returns a new fragment on every call. It returns null after logging an error for any type
     * without a case here, such as VisitorManagment, PickCard, Charts, Assessment, RateUs or
     * EmployeeLeaveManagement, and for non-parents asking for StudentProfile. Callers must handle
     * that null.
     */
    public static NavigationFragment getFragmentInstance(NavigationFragmentType type)
    {
        switch (type)
        {
            case CatchUp:
                return new CatchUpNavigationFragment();
            case Feeds:
                return new FeedsNavigationFragment();
            case Groups:
                return new NewGroupsFragment();
            case Messages:
                return new DirectMessageFragment();
            case Calendar:
                return new CalendarNavigationFragment();
            case CIA:
                return new CIANavigationFragment();
            case LogOut:
                return new LogoutNavigationFragment();
            case Settings:
                return new SettingsNavigationFragment();
            case TeacherAttendance:
                return new RevampedTeacherNavFrag();
            case Attendance:
                // The sales app always gets the revamped teacher attendance screen, whatever the
                // user's role.
                if(MainActivity.appType==AppType.SALES){
                    return new RevampedTeacherNavFrag();
                }else {
                    // Students of the two listed school ids get a course list. Every other user
                    // gets AttendanceNavFrag, because both remaining branches return it.
                    if (MainActivity.activeUser.isStudent() &&
                            (MainActivity.schoolId.equalsIgnoreCase("299640")||MainActivity.schoolId.equalsIgnoreCase("299639"))){
                        return new CourseListFragment();
                    }
                    else if (MainActivity.activeUser.isStudent())
                        return new AttendanceNavFrag();
                    else
                        return new AttendanceNavFrag();
                }
            case Journaling:
                return new JounralingBaseFragment();
            case Documents:
                return new DocumentFragment();
            case Escort:
                return new EscortNavigationFragment();
            case Dashboard:
                return new DashBoardNavigationFragment();
            case Transport:
                return new ParentsChildrenFragment();
            case TransportWebView:
                // Uses the same fragment as Transport, built with the "transportWeb" argument.
                return new ParentsChildrenFragment("transportWeb");
            case LibraryManagement:
                // Parents first pick a child through the generic children list keyed by
                // "libraryManagement"; other roles open library management directly.
                if (MainActivity.activeUser.isParent()){
                    return new ParentsChildrenFragmentGeneric("libraryManagement");
                }else
                    return new LibraryManagementFragment();

            case VirtualClass:
                return new VirtualGroupsFragment();

            case TransportRoute:
                return new DriverRoutesListingFragment();
            case PhotoGallery:
                return new PhotoGallerywebViewFragment();
            case VehicleAttendance:
                return new VehicleAttandanceFragment();
            case Ticketing:
                return new TicketingAppWebViewFragment();

            case Landing:
                // The checks run in this order, so a user who is both officer and guard gets the
                // dashboard. Users who match none of them get the landing page.
                if (MainActivity.activeUser.isOfficer()) {
                    return new DashBoardNavigationFragment();
                } else if (MainActivity.activeUser.isGaurd()) {
                    return new VisitorManagementFragment();
                }else if (MainActivity.activeUser.isDriver()){
                    return new ScanBarCodeFragment();
                }
                return new LandingPageFragment();
            case AttendanceC:
                return new StudentAttNavFragment();
            case FeeCollection:
                return new FeeCollectSearchFragment();
            case Fee:
                return new PaymentWebviewFragment();
            case SchoolWork:
                if (MainActivity.activeUser.isParent()) {
                    return new SchoolWorkFragment();
                } else if (MainActivity.activeUser.isStudent()) {
                    return new StudentAssignmentFragment();
                }
                // other roles fall through to the bulletin
            case Bulletin:
                return new BulletinFragment();
            case StudentRecord:
                return new StudentListFragment();
            case ReportCard:
                if(!MainActivity.activeUser.isStudent()){
                    return new ReportCardListFragment();
                }else {
                    return new ReportCardStudentFragment();
                }
            case DirectMsg:
                return new DirectMessageFragment();

            case TimeTable:
                // Only parents get the student list; teachers and all other roles get the teacher
                // timetable.
                if (MainActivity.activeUser.isParent())
                 {
                    return new TimeTableStudentList();
                }
                else if (MainActivity.activeUser.isTeacher()) {
                    return new TimeTableTeacherFragment();
                }
                else
                    return new TimeTableTeacherFragment();
            case Leads:
                return new LeadListFragment();
            // MAX has no screen of its own and falls through to the teacher school work fragment
            // from the PostAssignment package, not the SchoolWorkFragment returned for parents.
            case MAX:
            case TeacherSchoolWork:
                return new com.dravolin.ibuzz.PostAssignment.schoolwork.ui.SchoolWorkFragment();
            case TeacherPostAssignment:
                return new AssignmentFragment();
            case StudentSchoolWork:
                return new StudentAssignmentFragment();
            case QuizzApp:
                // Students get the quiz groups screen; every other role gets QuizzStudentFragment.
                if (MainActivity.activeUser.isStudent()){
                    return new QuizzGroupsFragment();
                }
                else
                    return new QuizzStudentFragment();
            case Leave:
                // Roles other than parent and teacher get the request types screen.
                if (MainActivity.activeUser.isParent()) {
                    return new LeaveStudentListFragment();
                }
                else if (MainActivity.activeUser.isTeacher()) {
                    return new EmployeeLeaveManagementFragment();
                }
                return new RequestTypesFragment();
            case SwitchSchool:
                return new SwitchSchoolFragment();
            case StudentProfile:
            if (MainActivity.activeUser.isParent())
                return new ParentsChildrenFragmentGeneric("studentProfile");
                // other roles fall through to the unknown-type handling
            default:
                Log.e(NavigationFragment.class.getName(), "Unknown section type: " + type.toString());
        }
        return null;
    }

    /**
     * Created lazily by showPd and reused for later calls on this fragment.
     */
    protected ProgressDialog pd;
    /**
     * Open between onStart and onStop and null otherwise. Subclasses may close it and set it to
     * null themselves, which onStop tolerates.
     */
    protected Realm realm;
    protected int childSize;

    /**
     * Opens the fixed store listing through the application context, so it can be called without a
     * fragment instance. Any failure, such as no app being able to handle the view intent, is only
     * printed.
     */
    public static void transport(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.yellow.live"));
            // Started outside of an activity, so it needs a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    IBuzzApplication.context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Opens an instance only when none is held, so a second start without a stop does not open
        // another one.
        if (realm == null) realm = Realm.getDefaultInstance();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes and clears the field, so the next onStart opens a fresh instance and a second
        // stop does nothing.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }

    public abstract NavigationFragmentType getFragmentType();

    /**
     * Returns null when there is no session. Realm's findFirst also gives null when no stored User
     * has the session's id.
     */
    public User getActiveUser() {
        if (UserSession.getInstance() == null) {

            return null;
        }
        final String userId = UserSession.getInstance().getUserId();
        return Realm.getDefaultInstance().where(User.class).equalTo("id", userId).findFirst();
    }

    /**
     * Shows or hides a single dialog per fragment. The dialog is only created while the fragment
     * is added. If it was never created, pd stays null and the resulting exception, like any other
     * here, is swallowed, so the call has no effect.
     */
    protected void showPd(boolean show) {
        try {
            if (pd == null && isAdded()) {
                pd = new ProgressDialog(context != null ? context : getActivity());
                pd.setTitle(getResources().getString(R.string.pleaseWait));
                pd.setMessage(getResources().getString(R.string.loading));
            }
            if (show) pd.show();
            else pd.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Evaluated when the fragment is constructed, before it is attached, so it can be null; showPd
     * falls back to getActivity() in that case.
     */
    protected Context context = getActivity();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the root view by the system window insets so content stays clear of the system
        // bars. The insets are returned consumed, so they are not applied again further down the
        // hierarchy.
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                view.setPadding(
                        insets.getSystemWindowInsetLeft(),
                        insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(),
                        insets.getSystemWindowInsetBottom()
                );
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    private User activeUser;

    private EscortResponse response;
}
