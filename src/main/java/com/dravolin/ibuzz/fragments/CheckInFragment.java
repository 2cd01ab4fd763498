/*
 * Runs a visitor check-in screen. The user picks a search type from a spinner, then types a value
 * or picks a student, and the fragment queries a visitor-search service and shows the matches in a
 * horizontal list. A search that returns at least one visitor starts a second request for visit
 * purposes. Those purposes are stored and passed, with the tapped visitor, to ChoosePurposeScreen.
 * When the view is built, the fragment also loads the active user's student list, which backs a
 * filterable picker dialog whose chosen admission number feeds the same search. Every request runs
 * on a new thread, delivers on the main thread, toggles one shared progress bar and sits in a
 * subscription set cleared with the view, next to a clock timer that ticks each second.
 */
package com.dravolin.ibuzz.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.activities.ChoosePurposeScreen;
import com.dravolin.ibuzz.adapters.StudentSelectionAdapter;
import com.dravolin.ibuzz.adapters.VisitorSearchGridAdapter;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.APIVisitorSearchService;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.VisitorSearchApiResponse;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose.VisitorManagementStudentdata;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose.VisitorPurpose;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose.VisitorPurposeApiResponse;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose.VisitorPurposeService;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose.VisitorStudentListApiResponse;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.helpers.Alert;
import com.dravolin.ibuzz.leaveManagement.interfaces.FragmentLifecycle;
import com.dravolin.ibuzz.services.ServiceGenerator;
import com.dravolin.ibuzz.trackingModule.MixPanelEvents;
import com.dravolin.ibuzz.views.ClickListener;
import com.dravolin.ibuzz.views.RecyclerTouchListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CheckInFragment extends NavigationFragment implements FragmentLifecycle {

     RecyclerView visitorsList;
     VisitorSearchGridAdapter adapter;
    /**
     * Visit purposes from the latest purposes reply; stays empty until a search returns at least
     * one visitor, and is sent whole with each tapped visitor.
     */
    ArrayList<VisitorPurpose> purposes = new ArrayList<VisitorPurpose>();
    /**
     * Students of the active user, loaded once per view creation; the picker dialog lists and
     * filters this list.
     */
    ArrayList<VisitorManagementStudentdata> studentData = new ArrayList<VisitorManagementStudentdata>();
    EditText searchbox;
    Button searchBtn;
    Spinner seachTypeDropDown;
    private ProgressBar progressBar;
    private ViewPager viewPager;
    TextView dateLabel;
    TextView timeLabel;
    CountDownTimer clockTimer;
    /** The requests in flight, dropped with the view so that no reply reaches a destroyed one. */
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Request keys indexed by spinner position, so this list must stay aligned with searchValues;
     * index 4 repeats admission_number because a student chosen by name is searched by admission
     * number.
     */
    public ArrayList<String> searchKeys = new ArrayList<String>(Arrays.asList("admission_number","mobile_number","staff_mobile_number","parent_mobile_number","admission_number"));

    /**
     * Spinner labels in the same order as searchKeys; for example, selecting position 1, "Visitor
     * Mobile Number", sends key mobile_number.
     */
    public ArrayList<String> searchValues = new ArrayList<String>(Arrays.asList("Student Admission Number", "Visitor Mobile Number","Staff Mobile Number","Parent Mobile Number","Student Name"));
    public CheckInFragment() {
        // Required empty public constructor
    }
    /**
     * Keeps the given pager; newInstance goes through the empty constructor, so there viewPager
     * stays null.
     */
    public CheckInFragment(ViewPager viewPager) {
        this.viewPager=viewPager;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("onactivitycreatedchecki","aa");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("oncreatecheckin","aa");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

            View v = inflater.inflate(R.layout.checkin_large, container, false);
            searchbox=v.findViewById(R.id.search_box);
            searchBtn=v.findViewById(R.id.searchBtn);
            seachTypeDropDown=v.findViewById(R.id.searchTypeChooser);

        visitorsList = v.findViewById(R.id.visitors_list);
            progressBar = v.findViewById(R.id.progress_bar);
        // Horizontal orientation, so matched visitors scroll sideways in one row.
        visitorsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
            adapter = new VisitorSearchGridAdapter(getActivity());
        ArrayAdapter<String> searchTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, searchValues);


        seachTypeDropDown.setAdapter(searchTypeAdapter);
        seachTypeDropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Clearing on every selection keeps a value typed for one key from being sent
                // under another.
                searchbox.setText("");
                // "Student Name" search picks the student from a list
                if (position==4)
                    showStudentListPopup();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
            visitorsList.setAdapter(adapter);
            dateLabel=v.findViewById(R.id.date);
            timeLabel=v.findViewById(R.id.time);
            // The clock and the student load start once per view creation; onDestroyView stops the
            // timer and drops the student request if it is still pending.
            setupTimer();
            fetchStudents();
            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Length over 2 means at least three characters: "ab" raises the alert, "abc"
                    // searches.
                    if (searchbox.getText().toString().length()>2) {
                        // The keyboard is hidden from the focused view before the request starts,
                        // so the result row is not covered.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // The search key is read inside fetchVisitors from the spinner's current
                        // position, not passed from here.
                        fetchVisitors(searchbox.getText().toString());
                    }
                    else{
                        Alert.show(getActivity(),"Alert","Enter minimum three characters to search.");
                    }
                }
            });
            visitorsList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), visitorsList, new ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // The tap position indexes adapter.visitors, the last non-empty search result;
                    // purposes carries whatever list the latest purposes reply stored at tap time.
                    Intent intent=new Intent(getActivity(), ChoosePurposeScreen.class);
                    intent.putExtra("purpose",purposes);
                    intent.putExtra("result",adapter.visitors.get(position));
                    intent.putExtra("mob_no",adapter.visitors.get(position).mobile_number);
                    startActivity(intent);
                }
            }));
        return v;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends a screen-open analytics event each time the view is created.
        MixPanelEvents.appScreenOpenEvent(getActivity().getApplicationContext(), "CheckInFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("resumeacheckin","resume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("checkinpause","pause");

    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before super so no tick writes to timeLabel once the view is
        // gone; clear, unlike unsubscribe, leaves the set usable for requests from a later view.
        clockTimer.cancel();
        subscriptions.clear();
        super.onDestroyView();
    }

    private void setupTimer() {

        long now = System.currentTimeMillis();
        // The date is formatted once here as day, full month name and year; the timer only
        // refreshes the time label, so the date does not change while the view lives.
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM, yyyy");
        String dateDisplay = format.format(now);
        dateLabel.setText(dateDisplay);
        // Refreshes the clock label every second
        clockTimer = new CountDownTimer(1000000000, 1000) {
            public void onTick(long millisUntilFinished) {
                int min = Calendar.getInstance().get(Calendar.MINUTE);
                // A 12-hour clock with an AM/PM marker in the default locale, for example "03:07
                // PM"; a new formatter is built on each tick.
                String time = new SimpleDateFormat("hh:mm a").format(new Date()).toString();
                Log.d("timee", time);
                timeLabel.setText(time);
            }
            public void onFinish() {

            }
        }.start();
    }

    private void fetchVisitors(String query_string) {

        // The bar is shown before the request; completion, error and the catch blocks below each
        // hide it.
        showProgress(true);
        try {
            APIVisitorSearchService service = ServiceGenerator.createService(APIVisitorSearchService.class, UserSession.getInstance().getToken());
            // The key follows the spinner's position at call time; after a pick in the student
            // dialog that is position 4, so admission_number is sent. Results are observed on the
            // main thread because onNext touches the adapter and views.
            subscriptions.add(service.getdata(searchKeys.get(seachTypeDropDown.getSelectedItemPosition()),query_string).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VisitorSearchApiResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.i("hello", "Visitors Data fetched!");
                            showProgress(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showProgress(false);
                            Log.e("hello", "Visitors Events Fetch Error checkin frag: " + e.getMessage(), e);
                            try {
                                // getString throws once the fragment is detached, so the empty
                                // catch stops a late error reply from crashing the app.
                                Alert.show(getActivity(), getString(R.string.error), "No Data Found");
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onNext(VisitorSearchApiResponse visitorSearchApiResponse) {
                            Log.d("data", String.valueOf(visitorSearchApiResponse.getData().users_list.size()));
                            // A non-empty result replaces the adapter's list and only then
                            // triggers the purposes fetch; an empty result leaves the previous
                            // list on screen and only shows a toast.
                            if (visitorSearchApiResponse.getData().users_list.size() != 0) {
                                adapter.visitors = visitorSearchApiResponse.getData().users_list;
                                adapter.notifyDataSetChanged();
                                fetchVisitorpurpose();
                            }
                            else {
                                Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_LONG).show();
                            }
                        }
                    }));

        } catch (IllegalStateException e) {
            // Failures while building the service or subscribing are caught only to hide the bar;
            // no message is shown.
            showProgress(false);
        } catch (Exception e) {
            showProgress(false);
        }
    }

    private void fetchVisitorpurpose() {

        // Uses the same shared bar, so whichever request finishes last decides what the user sees.
        showProgress(true);
        try {
            VisitorPurposeService service = ServiceGenerator.createService(VisitorPurposeService.class, UserSession.getInstance().getToken());
            subscriptions.add(service.getdata().subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VisitorPurposeApiResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.i("hello", "Visitors Data fetched!");
                            showProgress(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showProgress(false);
                            Log.e("hello", "Visitors Events Fetch Error check in frag2: " + e.getMessage(), e);
                            try {
                                // Unlike the search error, this alert shows the throwable's own
                                // message.
                                Alert.show(getActivity(), getString(R.string.error), e.getMessage());
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onNext(VisitorPurposeApiResponse visitorPurposeApiResponse) {
                            // clear empties the previous list object before the field is pointed
                            // at the reply's list, so anything still holding the old list sees it
                            // empty.
                            purposes.clear();
                            purposes= visitorPurposeApiResponse.getData().visit_purpose;
                            Log.d("purpose",purposes.toString());
                        }
                    }));

        } catch (IllegalStateException e) {
            showProgress(false);
        } catch (Exception e) {
            showProgress(false);
        }
    }

    private void fetchStudents() {

        showProgress(true);
        try {
            VisitorPurposeService service = ServiceGenerator.createService(VisitorPurposeService.class, UserSession.getInstance().getToken());
            // The request is keyed by the active user's id and runs once per view creation, from
            // onCreateView.
            subscriptions.add(service.getUserData(getActiveUser().getId()).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VisitorStudentListApiResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.i("hello", "Visitors Data fetched!");
                            showProgress(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showProgress(false);
                            Log.e("hello", "Visitors Events Fetch Error check in frag2: " + e.getMessage(), e);
                            try {
                                Alert.show(getActivity(), getString(R.string.error), e.getMessage());
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onNext(VisitorStudentListApiResponse studentListResponse) {
                            // As with purposes, the old list object is emptied and then replaced
                            // by the reply's list.
                            studentData.clear();
                            studentData = studentListResponse.getResponse().getData();
                            Log.d("purpose",purposes.toString());
                        }
                    }));

        } catch (IllegalStateException e) {
            showProgress(false);
        } catch (Exception e) {
            showProgress(false);
        }
    }
    /**
     * Builds through the empty constructor, so no pager is attached.
     */
    public static CheckInFragment newInstance() {
        return new CheckInFragment();
    }

    @Override
    public NavigationFragmentType getFragmentType() {
        // Reports no navigation fragment type.
        return null;
    }

    public void showProgress(boolean showProgress) {

        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);

    }
    /**
     * FLAG_NOT_TOUCHABLE blocks touches to the whole activity window, not only this fragment;
     * false clears it, and a null argument throws on unboxing.
     */
    public void disableUserInteraction(Boolean disable) {
        if (disable) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
    @Override
    public void onPauseFragment() {
        // Both FragmentLifecycle callbacks only log; pager visibility changes trigger no reload
        // here.
        Log.e("checkinOnpause","pause");

    }

    @Override
    public void onResumeFragment() {
        Log.e("resumeagainnnnn","resume");

    }
    private void showStudentListPopup() {
        // requireContext throws if the fragment is detached, so this must run while attached, as
        // it does from the spinner listener.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        // A null parent is passed because the dialog supplies its own container; root layout
        // params in the popup layout are therefore ignored.
        View dialogView = getLayoutInflater().inflate(R.layout.popup_student_search_visitormanagement, null);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();

        EditText editTextSearch = dialogView.findViewById(R.id.editTextSearch);
        RecyclerView recyclerViewItems = dialogView.findViewById(R.id.recyclerViewItems);
        Button doneBtn = dialogView.findViewById(R.id.doneBtn);
        Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);

        // The adapter starts with studentData as it stands when the dialog opens; a student reply
        // arriving later replaces the field but not the adapter's list.
        StudentSelectionAdapter studentAdapter = new StudentSelectionAdapter(requireContext(), studentData);
        recyclerViewItems.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerViewItems.setAdapter(studentAdapter);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-insensitive substring test: "RA" matches any name containing
                // "ra" anywhere, and an empty query matches every student because every string
                // contains "".
                String query = s.toString().toLowerCase();
                List<VisitorManagementStudentdata> filteredList = new ArrayList<>();
                // Each keystroke filters the full studentData, not the previous filtered list, so
                // deleting characters widens the results again.
                for (VisitorManagementStudentdata item : studentData) {
                    if (item.getStudent_name().toLowerCase().contains(query)) {
                        filteredList.add(item);
                    }
                }
                studentAdapter.updateList(filteredList);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        doneBtn.setOnClickListener(v -> {
            VisitorManagementStudentdata selectedData = studentAdapter.getSelectedData();
            if (selectedData != null) {
                // This path skips the three-character check; the spinner still sits at position 4,
                // so the admission number is searched under admission_number.
                fetchVisitors(selectedData.getAdmission_number());
            } else {
                Toast.makeText(requireContext(), "No student selected", Toast.LENGTH_SHORT).show();
            }
            // The dialog closes whether or not a student was chosen. The spinner stays on "Student
            // Name" and does not report reselecting the same item, so reopening the dialog needs a
            // different selection first.
            dialog.dismiss();
        });

        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

}
