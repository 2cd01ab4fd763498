/*
 * Runs in two phases: a sync, then section display. onCreate wires the drawer and posts
 * DeviceStatus.prepare() with the session token. The reply's users go into the default Realm, then
 * the active user is read back through ConstantsFile and the Landing section is shown. No section
 * appears before that reply, and a failure only raises an alert. Drawer taps map menu ids to
 * section types and share showSection.
 */
package com.dravolin.ibuzz.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravolin.ibuzz.ConstantsFile;
import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.apis.interfaces.sync.DeviceStatus;
import com.dravolin.ibuzz.apis.interfaces.sync.SyncResponse;
import com.dravolin.ibuzz.apis.interfaces.sync.SyncService;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.dravolin.ibuzz.fragments.AppType;
import com.dravolin.ibuzz.fragments.NavigationFragment;
import com.dravolin.ibuzz.fragments.NavigationFragmentType;
import com.dravolin.ibuzz.helpers.Alert;
import com.dravolin.ibuzz.services.ServiceGenerator;
import com.google.android.material.navigation.NavigationView;

import io.realm.Realm;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The main screen. It syncs the logged-in user from the server, shows the landing section for the
 * user's role, and opens the drawer's sections into R.id.container.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static AppType appType = AppType.IBUZZ;
    /**
     * This class assigns schoolId and activeUser only in onNext below, after a sync reply has been
     * stored.
     */
    public static String schoolId;
    public static User activeUser;

    public NavigationView navigationView;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        sync();
    }

    private void sync() {
        SyncService service = ServiceGenerator.createService(SyncService.class, UserSession.getInstance().getToken());
        // The request runs on a new thread and every callback arrives on the main thread, which is
        // why onNext and onError touch Realm, views and the fragment manager directly.
        service.sync(DeviceStatus.prepare()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyncResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.i("hello", "Sync done!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("hello", "Sync Error: " + e.getMessage(), e);
                        // A failed sync leaves the container empty and activeUser unset; besides
                        // the log, this alert is the only outcome, and nothing here retries.
                        Alert.show(MainActivity.this, getString(R.string.error),
                                "Not able to reach server. Please try again after some time. ");
                    }

                    @Override
                    public void onNext(SyncResponse response) {
                        // executeTransaction commits all the user writes together, or cancels them
                        // all if one throws; the instance fetched here is closed right after the
                        // transaction.
                        Realm realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (User user : response.users) {
                                    // copyToRealmOrUpdate matches users by primary key, so a user
                                    // already stored is overwritten rather than added twice.
                                    realm.copyToRealmOrUpdate(user);
                                }
                            }
                        });
                        realm.close();
                        activeUser = ConstantsFile.getActiveUser();
                        schoolId = activeUser.getSchoolId();
                        // Landing is shown only after the users are stored and activeUser and
                        // schoolId are set.
                        showSection(NavigationFragmentType.Landing);
                    }
                });
    }

    /**
     * Opens a drawer section. A section with no fragment for this user is ignored.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawers();
        // The returned boolean tells NavigationView whether to mark the tapped item as selected,
        // so a section with no fragment leaves the previous selection marked.
        if (item.getItemId() == R.id.nav_fee) {
            return showSection(NavigationFragmentType.Fee);
        } else if (item.getItemId() == R.id.nav_transport) {
            return showSection(NavigationFragmentType.Transport);
        } else if (item.getItemId() == R.id.nav_transport_web) {
            return showSection(NavigationFragmentType.TransportWebView);
        } else if (item.getItemId() == R.id.nav_library) {
            return showSection(NavigationFragmentType.LibraryManagement);
        } else if (item.getItemId() == R.id.nav_student_profile) {
            return showSection(NavigationFragmentType.StudentProfile);
        } else if (item.getItemId() == R.id.nav_settings) {
            return showSection(NavigationFragmentType.Settings);
        }
        return false;
    }

    /**
     * Example: tapping Library calls getFragmentInstance(LibraryManagement); a null result returns
     * false and keeps the current section, otherwise the old section is swapped for the new one.
     */
    private boolean showSection(NavigationFragmentType type) {
        NavigationFragment fragment = NavigationFragment.getFragmentInstance(type);
        if (fragment == null) {
            return false;
        }
        // What an earlier section left on the back stack goes, so back never brings it under this one.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The shown section leaves first: the new one looks its views up on the activity.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        if (shown != null) {
            getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        }
        // commit queues the add for a later main-loop pass and records no back stack entry, so
        // back from a section leaves the activity instead of reopening the previous section.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        return true;
    }
}
