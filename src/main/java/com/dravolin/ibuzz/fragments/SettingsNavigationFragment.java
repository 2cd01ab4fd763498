/*
 * Shows the settings screen: a language picker, the signed-in user's name, email and avatar, a
 * notifications switch, and links to the avatar, support, privacy policy and password screens.
 * onCreateView inflates the layout and sets up the spinner. onActivityCreated then finds the other
 * views through the host activity and fills them from the user returned by getActiveUser. Choosing
 * a language changes the locale, saves a flag in LocalPreferenceManager and restarts MainActivity.
 * Flipping the switch writes both a preference and the User record in Realm.
 */
package com.dravolin.ibuzz.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.Utilities.LocalPreferenceManager;
import com.dravolin.ibuzz.activities.AvatarUpdateActivity;
import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.activities.PrivacyPolicyActivity;
import com.dravolin.ibuzz.activities.SupportActivity;
import com.dravolin.ibuzz.changePassword.ui.ChangePasswordActivity;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.dravolin.ibuzz.services.ServiceGenerator;
import com.dravolin.ibuzz.trackingModule.MixPanelEvents;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.Locale;

public class SettingsNavigationFragment extends NavigationFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public static final String TAG = "Settings";
    private String pckgName;
    /**
     * Locale codes used by onCreateDialog, indexed in step with itemsLang.
     */
    private String[] items = new String[]{"en", "rAE"};


    private static String Arabic;
    private String lang;

    /**
     * Display names in spinner order: position 0 is English and position 1 is Arabic, which
     * onItemSelected maps to "en" and "ar".
     */
    private String[] itemsLang;


    private View v;
    private RoundedImageView avatar;
    private TextView userName;
    private TextView userEmail;
    private Switch notificationsSwitch;
    private TextView versionText, languageText;
    private TextView deviceInfo;
    private AppType appType;
    private RelativeLayout rlLanguage;
    private RelativeLayout changePassword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.nav_fragment_settings, container, false);
        pckgName = getActivity().getPackageName();
        Spinner spin = v.findViewById(R.id.language);
        itemsLang = new String[]{getResources().getString(R.string.english), getResources().getString(R.string.arabic)};
        spin.setPrompt("select language");
        spin.setOnItemSelectedListener(this);

        ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, itemsLang);
        languageAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spin.setAdapter(languageAdapter);

        // Preselects the entry that matches the current resources' language, so any language other
        // than Arabic shows as English.
        String lan = getResources().getConfiguration().locale.getLanguage();
        if (lan.equals("ar")) {
            spin.setSelection(1);
        } else {
            spin.setSelection(0);
        }

        return v;
    }

    private boolean isFirstTime = true;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getItemAtPosition(position).toString();
        // the first callback comes from the initial setSelection, not from the user
        if (isFirstTime) {
            isFirstTime = false;
        } else {
            // A user pick of position 0 switches to English and position 1 to Arabic. Either way
            // the activity restarts, even when the language is unchanged.
            if (position == 0) {
                ChangeLocale("en");
            } else if (position == 1) {
                ChangeLocale("ar");
            }
        }

    }

    /**
     * Sets the JVM default locale, updates the activity's resources and stores "locale" as true
     * only for Arabic, then starts MainActivity again and finishes the one in the old language.
     */
    public void ChangeLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
        // Reads the language back from the updated resources, so the stored flag follows the
        // locale that was applied.
        if (getResources().getConfiguration().locale.getLanguage().equals("ar")) {
            LocalPreferenceManager.getInstance().setPreference("locale", true);
        } else {
            LocalPreferenceManager.getInstance().setPreference("locale", false);
        }

        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds a single-choice list of the language names with nothing preselected. A tap only
     * stores the matching code from items in lang and does not apply it.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Set the dialog title
        builder.setTitle("")
                .setSingleChoiceItems(itemsLang, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        lang = items[which];

                    }
                });

        return builder.create();
    }


    /**
     * Updates the resources' locale without changing the JVM default or the stored preference. It
     * then recreates the host activity so its views are rebuilt in the new language.
     */
    private void restartActivityInLanguage(String languageToLoad) {
        Locale locale = new Locale(languageToLoad);
        Configuration config = new Configuration();
        config.locale = locale;
        Resources resources = getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        getActivity().recreate();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Activity activity = getActivity();
        // A session user must exist here, because the lines below use it without a null check.
        final User activeUser = getActiveUser();

        // Views are found through the activity rather than through v. This works once this
        // fragment's view is attached to the activity's hierarchy.
        versionText = activity.findViewById(R.id.versionText);
        avatar = activity.findViewById(R.id.avatar);
        userName = activity.findViewById(R.id.username);
        userEmail = activity.findViewById(R.id.user_email);
        notificationsSwitch = activity.findViewById(R.id.notifications_switch);
        deviceInfo = activity.findViewById(R.id.firebase_identity_field);
        languageText = activity.findViewById(R.id.language_text);
        rlLanguage = activity.findViewById(R.id.rlLanguage);

        changePassword = activity.findViewById(R.id.changePassword);
        // The change-password row is hidden when the user's flag is "1" and shown for any other
        // value.
        changePassword.setVisibility(activeUser.isChangePassword().equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);

        userName.setText(activeUser.getName());
        userEmail.setText(activeUser.getEmail());

        // A stored "2" means off and any other value means on. This only sets an initial state,
        // which the next statement replaces with the flag stored on the Realm user.
        String status = LocalPreferenceManager.getInstance().getStringPreference("is_notification_enable");
        if (status.equalsIgnoreCase("2")) {
            notificationsSwitch.setChecked(false);
        } else {
            notificationsSwitch.setChecked(true);
        }

        // The listener is attached only after this, so setting the initial state does not trigger
        // a write.
        notificationsSwitch.setChecked(activeUser.isNotificationsEnabled());
        notificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                Log.d(TAG, "Notification -> " + isChecked);
                if (isChecked) {
                    // Preference values mirror the read above: "1" for on, "2" for off.
                    LocalPreferenceManager.getInstance().setPreference("is_notification_enable", "1");

                } else {
                    LocalPreferenceManager.getInstance().setPreference("is_notification_enable", "2");
                }
                final String userId = UserSession.getInstance().getUserId();
                // Reuses the fragment's Realm if it is open and otherwise opens one. Either way it
                // is closed and cleared in finally, so onStop finds null and the next onStart
                // reopens it.
                if (null == realm) {
                    realm = Realm.getDefaultInstance();
                }
                final User activeUser = realm.where(User.class).equalTo("id", userId).findFirst();

                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Setting the flag inside executeTransaction commits it when the
                            // transaction ends.
                            activeUser.setNotificationsEnabled(isChecked);
                            realm.copyToRealmOrUpdate(activeUser);
                        }
                    });
                } finally {
                    if (realm != null) {
                        realm.close();
                        realm = null;
                    }
                }
            }
        });

        // All four rows share onClick, which dispatches on the view id.
        activity.findViewById(R.id.general_link).setOnClickListener(this);
        activity.findViewById(R.id.support_link).setOnClickListener(this);
        activity.findViewById(R.id.policy_link).setOnClickListener(this);
        activity.findViewById(R.id.changePassword).setOnClickListener(this);

        // The language row is offered only in the IBUZZ app type.
        if (MainActivity.appType == AppType.IBUZZ) {
            rlLanguage.setVisibility(View.VISIBLE);
        } else {
            rlLanguage.setVisibility(View.GONE);
        }

        // The identity field is shown only when the services do not point at production.
        if (ServiceGenerator.isPointingProduction()) {
            activity.findViewById(R.id.firebase_identity).setVisibility(View.GONE);
        }

        versionText.setText("Version: 1.12.30");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the avatar is reloaded after returning from another screen,
        // such as the avatar update activity. Nothing happens when no user is found or the user
        // has no avatar.
        final User activeUser = getActiveUser();
        if (null == activeUser) return;
        if (activeUser.hasAvatar())
            Picasso.get().load(activeUser.getAvatarUrl()).placeholder(R.drawable.default_avatar).into(avatar);
    }

    @Override
    public NavigationFragmentType getFragmentType() {
        return NavigationFragmentType.Settings;
    }

    @Override
    public void onClick(View view) {
        // Assumes the host is MainActivity; only the support link uses this reference.
        MainActivity mainActivity = (MainActivity) getActivity();

        if (view.getId() == R.id.general_link) {
            Log.i(TAG, "General Settings");
            startActivity(new Intent(getActivity(), AvatarUpdateActivity.class));
            finish();
        }

        if (view.getId() == R.id.support_link) {
            Log.i(TAG, "Support");
            mainActivity.goToActivity(SupportActivity.class);
        }

        if (view.getId() == R.id.policy_link) {
            Log.i(TAG, "Privacy Policy");
           startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
           finish();
        }

        if (view.getId() == R.id.changePassword) {
            startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
            finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calls super first to keep the base class's inset padding, then records the screen-open
        // event.
        super.onViewCreated(view, savedInstanceState);
        MixPanelEvents.appScreenOpenEvent(getActivity().getApplicationContext(), "SettingNavScreen");
    }

    // Intentionally does nothing; the hosting activity is left running.
    private void finish() {
    }

    /**
     * Does nothing. Calls that pass an Intent, as in onClick, resolve to the Fragment's own
     * startActivity instead.
     */
    private void startActivity(FragmentActivity activity) {
    }
}
