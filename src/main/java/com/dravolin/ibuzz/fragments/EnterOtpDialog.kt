/*
 * Runs a one-time-code login inside a dialog: it sends a code for the school and user name passed
 * to newInstance, verifies what the user types, then loads the organization data and opens
 * MainActivity. Control flows from onViewCreated to sendOtp, then from the login button to
 * verifyOtp, which on success calls getOrg with the returned token. getOrg either finishes login
 * at once or first asks the user to pick a school. The binding, timer, progress dialog and
 * subscriptions are shared by all steps and released together in onDestroyView. The arguments
 * bundle must hold "schoolId" and "userName", because every request reads them from there.
 */
package com.dravolin.ibuzz.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.dravolin.ibuzz.IBuzzApplication
import com.dravolin.ibuzz.R
import com.dravolin.ibuzz.activities.BaseActivity
import com.dravolin.ibuzz.activities.MainActivity
import com.dravolin.ibuzz.apis.interfaces.login.LoginApiResponse
import com.dravolin.ibuzz.apis.interfaces.organizational.OrganizationService
import com.dravolin.ibuzz.apis.interfaces.organizational.OrganizationalApiResponse
import com.dravolin.ibuzz.apis.interfaces.organizational.OrganizationalResponse
import com.dravolin.ibuzz.apis.interfaces.organizational.SchoolModal
import com.dravolin.ibuzz.databinding.DialogEnterOtpBinding
import com.dravolin.ibuzz.entities.UserSession
import com.dravolin.ibuzz.helpers.Alert
import com.dravolin.ibuzz.services.ServiceGenerator
import com.google.gson.JsonObject

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Expects to be hosted by a BaseActivity whose application is an IBuzzApplication, since getOrg
 * casts both.
 */
class EnterOtpDialog : DialogFragment() {

    private var _binding: DialogEnterOtpBinding? = null
    /**
     * Only usable between onCreateView and onDestroyView; outside that window the !! throws, so
     * any late callback touching the views must be stopped before the field is nulled.
     */
    private val binding get() = _binding!!

    private var countDownTimer: CountDownTimer? = null
    /**
     * Cooldown length in milliseconds, counted down in one-second ticks by startResendTimer.
     */
    private val RESEND_TIME = 60000L // 60 seconds

    /**
     * Built lazily by showPd and reused for every later show or hide.
     */
    var pd: ProgressDialog? = null
    /** The requests in flight, dropped with the view so that no reply reaches a closed dialog. */
    private val subscriptions = CompositeSubscription()
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    companion object {
        @JvmStatic
        fun newInstance(schoolId: String, userName: String): EnterOtpDialog {
            // The two values are stored in the arguments bundle under the same keys that sendOtp,
            // verifyOtp and getOrg read back.
            val dialog = EnterOtpDialog()
            val bundle = Bundle()
            bundle.putString("schoolId", schoolId)
            bundle.putString("userName", userName)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_enter_otp, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupUI installs placeholder listeners, so it must run before the real ones below;
        // reversing the order would leave the login and resend buttons doing nothing.
        setupUI()
        // Sending on open also starts the cooldown, so the resend button stays disabled for the
        // first 60 seconds.
        sendOtp() // initial send
        binding.btnLogin.setOnClickListener {
            // Only an empty field is rejected; a field of spaces passes this check and is sent as
            // an empty code after verifyOtp trims it.
            if (binding.etOtp.text.toString().isEmpty()) {
                Toast.makeText(requireContext(), "Enter OTP", Toast.LENGTH_SHORT).show()
            } else {
                verifyOtp()
            }
        }

        binding.btnResend.setOnClickListener {
            sendOtp()
        }

        binding.tvClose.setOnClickListener {
            // Replaces the listener from setupUI, which called dismiss() directly.
            dialog?.dismiss()
        }
    }

    private fun setupUI() {
        binding.tvClose.setOnClickListener { dismiss() }
        binding.btnLogin.setOnClickListener {
        }
        binding.btnResend.setOnClickListener {
        }
    }


    /**
     * The order matters: the timer is cancelled and the requests dropped before the binding is
     * nulled, so no tick or reply can reach the views after they are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        // clear() unsubscribes the pending requests but leaves the container usable, so a
        // recreated view can add new ones.
        subscriptions.clear()
        pd?.dismiss()
        _binding = null
    }

    /**
     * Shows the progress dialog, starts the cooldown, then asks the server to send a code without
     * an auth token; the reply is handled on the main thread.
     */
    private fun sendOtp() {
        showPd(true)

        // The cooldown starts before any reply arrives; a failed send ends it at once.
        startResendTimer()

        try {
            val organizationApi =
                ServiceGenerator.createServiceWithoutToken(OrganizationService::class.java)

            subscriptions.add(organizationApi.sendOtp(
                arguments?.getString("schoolId"),
                arguments?.getString("userName")
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<JsonObject> {
                    override fun onCompleted() {
                        showPd(false)
                    }

                    override fun onError(e: Throwable) {
                        showPd(false)
                        Toast.makeText(
                            requireContext(),
                            "Not able to reach server. Please try again after some time.",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Cancelling and then calling onFinish by hand ends the cooldown at once,
                        // so the user can press resend immediately after a network failure.
                        countDownTimer?.cancel()
                        countDownTimer?.onFinish()
                    }

                    override fun onNext(apiResponse: JsonObject) {
                        // The server reports a logical failure inside the "response" object, with
                        // its "type" set to "failed" and the reason in "data"; a successful send
                        // shows nothing.
                        val response = apiResponse.getAsJsonObject("response")
                        if (response.get("type").asString.equals("failed", ignoreCase = true)) {
                            Toast.makeText(
                                requireContext(),
                                response.get("data").asString,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }))

        } catch (e: IllegalStateException) {
            // If building or subscribing to the request throws, only the progress dialog is
            // hidden; the cooldown that was already started keeps running.
            showPd(false)
        } catch (e: Exception) {
            showPd(false)
        }
    }

    /**
     * Disables resend and restarts the countdown; cancelling any earlier timer first keeps two
     * timers from writing to the same views.
     */
    private fun startResendTimer() {
        binding.btnResend.isEnabled = false
        countDownTimer?.cancel()

        countDownTimer = object : CountDownTimer(RESEND_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds are rounded down, so 45200 ms left shows "45s" and the last tick
                // shows about "0s" or "1s" before onFinish runs.
                val seconds = millisUntilFinished / 1000
                binding.tvTimer.text = "Resend OTP available in ${seconds}s"
            }

            override fun onFinish() {
                binding.btnResend.isEnabled = true
                binding.tvTimer.text = "You can resend OTP now"
            }
        }.start()
    }

    /**
     * Creates the dialog on first use with the shared title and message, then only toggles it;
     * hiding it before it was ever shown is harmless.
     */
    fun showPd(show: Boolean) {
        if (pd == null) {
            pd = ProgressDialog(context).apply { setTitle(resources.getString(R.string.pleaseWait)) }
            pd!!.setMessage(resources.getString(R.string.loading))
        }
        if (show) {
            pd!!.show()
        } else {
            pd!!.dismiss()
        }
    }

    /**
     * Sends the trimmed code with the user name and, on a non-failed reply, builds and saves a
     * UserSession from it before loading the organization; no progress dialog is shown while this
     * runs.
     */
    private fun verifyOtp() {
        try {
            val schoolService = ServiceGenerator.createServiceWithoutToken(
                OrganizationService::
                class.java
            )

            subscriptions.add(schoolService.verifyOtp(
                binding.etOtp.text.toString().trim(),
                arguments?.getString("userName")
            )
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LoginApiResponse> {
                    override fun onCompleted() {
                        Log.i("hello", "Organization Data fetched!")
                    }

                    // Any transport error is reported as an invalid code; if showing that alert
                    // throws, a second, more general alert is attempted.
                    override fun onError(e: Throwable) {
                        try {
                            Alert.show(
                                requireActivity(), getString(R.string.error),
                                "Invalid OTP"
                            )
                        } catch (e1: Exception) {
                            Alert.show(
                                requireActivity(), getString(R.string.error),
                                "Not able to validate credentials."
                            )
                        }
                    }

                    override fun onNext(response: LoginApiResponse) {
                        // A "failed" type means the server rejected the code; its message is
                        // shown, and the dialog stays open for another try.
                        if (response.response.type.equals("failed", true)) {
                            Toast.makeText(
                                requireContext(),
                                response.response.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        Log.i(">>>", "Logged In UserId: " + response.userId)

                        // Store basic details from response in UserSession.
                        UserSession.initialize(response)

                        // Save to local storage.
                        UserSession.getInstance().saveSession(requireActivity().applicationContext)

                        // If the saved session is not valid, nothing else happens and the dialog
                        // stays open.
                        if (UserSession.isValid()) {
                            getOrg(response.token)
                        }
                    }
                }))
        } catch (e: Exception) {

        }
    }


    /**
     * Starts MainActivity without clearing the back stack, so the host activity is not finished;
     * only this dialog is closed.
     */
    fun goToMainActivity(extras: Map<String, String>?) {
        goToActivity(MainActivity::class.java, false, extras)
        dialog?.dismiss()
    }

    /**
     * The two shorter overloads pass clearBack false and no extras unless given, and all three end
     * in the four-argument version.
     */
    fun goToActivity(cls: Class<*>) {
        goToActivity(cls, false, null)
    }

    fun goToActivity(cls: Class<*>, clearBack: Boolean) {
        goToActivity(cls, clearBack, null)
    }

    fun goToActivity(
        cls: Class<*>,
        clearBack: Boolean,
        extras: Map<String, String>?
    ) {
        val intent = Intent(requireActivity(), cls)
        // With clearBack, CLEAR_TOP and NEW_TASK are added and the host activity is finished after
        // the new one starts.
        if (clearBack) {
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
        // Each map entry becomes a string extra under its own key; a null map adds none.
        if (extras != null) {
            for (key in extras.keys) {
                intent.putExtra(key, extras[key])
            }
        }
        startActivity(intent)
        if (clearBack) {
            requireActivity().finish()
        }
    }


    /**
     * Uses the token from the login reply to fetch the organization data with auth, then branches
     * on how many schools the user is linked to.
     */
    private fun getOrg(token: String) {
        try {
            val organizationApi = ServiceGenerator.createService(
                OrganizationService::class.java, token
            )
            subscriptions.add(organizationApi.data.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OrganizationalApiResponse> {
                    override fun onCompleted() {
                        Log.i("hello", "Organization Data fetched!")
                    }

                    override fun onError(e: Throwable) {
                        Log.e("hello", "Organization Events Fetch Error: " + e.message, e)
                        try {
                            Alert.show(
                                requireActivity(), getString(R.string.error),
                                "Not able to reach server. Please try again after some time. "
                            )
                        } catch (e1: Exception) {
                        }
                    }

                    override fun onNext(response: OrganizationalApiResponse) {
                        val organizationalResponse: OrganizationalResponse = response.data
                        val schools: ArrayList<SchoolModal> = organizationalResponse.school_parents
                        // No linked schools: the login is completed straight away with the session
                        // that verifyOtp saved.
                        if (schools.size == 0) {
                            val app = requireActivity().application as IBuzzApplication

                            app.updateOrg(false)
                            if (UserSession.isValid()) {
                                val baseActivity = requireActivity() as BaseActivity
                                // The ignore-sync flag is only added when the host already carries
                                // notification parameters; they are then forwarded to MainActivity
                                // as extras.
                                if (baseActivity.notificationParams != null && !baseActivity.notificationParams.isEmpty()) {
                                    baseActivity.notificationParams.put(
                                        "notification.ignoreSync",
                                        "Yes"
                                    )
                                }
                                // 🔒 mark first open
                                editor?.putInt(getString(R.string.first_open), 1)
                                editor?.commit()
                                editor?.apply()

                                app.updateLoginStatus(true)
                                app.savePreferenceStatus(true)
                                app.saveUserName(arguments?.getString("userName"))
                                // Only the user name is kept; the stored password is set to an
                                // empty string, since this login path uses a code instead.
                                app.savePassword("")
                                goToMainActivity(baseActivity.notificationParams)
                            }
                        } else {
                            val app = requireActivity().application as IBuzzApplication

                            app.updateOrg(true)
                            // The names array follows the order of schools, so the index passed to
                            // the click handler maps straight back to schools. For example, with
                            // schools [A, B], tapping the second row gives i = 1, which selects B.
                            val items = arrayOfNulls<CharSequence>(schools.size)
                            for (i in schools.indices) {
                                items[i] = schools[i].school_name
                            }
                            // Clear existing session.
                            UserSession.invalidate()
                            val builder = AlertDialog.Builder(
                                requireActivity()
                            )
                            builder.setTitle("Pick a School")
                            // The picker cannot be dismissed, so the user must choose a school to
                            // continue.
                            builder.setCancelable(false)
                            builder.setItems(
                                items
                            ) { dialogInterface, i ->
                                val selectedApp = requireActivity().application as IBuzzApplication
                                // The whole list is saved along with the chosen name, and the
                                // session is rebuilt from the chosen school before the same
                                // finishing steps as the no-school path.
                                selectedApp.saveSchools(schools)
                                selectedApp.changeSelectedSchool(schools[i].school_name)

                                // Save to local storage.
                                UserSession.initializeAndSaveSession(
                                    schools[i],
                                    requireActivity().applicationContext
                                )

                                if (UserSession.isValid()) {
                                    val baseActivity = requireActivity() as BaseActivity
                                    if (baseActivity.notificationParams != null && !baseActivity.notificationParams.isEmpty()) {
                                        baseActivity.notificationParams.put(
                                            "notification.ignoreSync",
                                            "Yes"
                                        )
                                    }

                                    // 🔒 mark first open
                                    editor?.putInt(getString(R.string.first_open), 1)
                                    editor?.commit()
                                    editor?.apply()

                                    selectedApp.updateLoginStatus(true)
                                    selectedApp.savePreferenceStatus(true)
                                    selectedApp.saveUserName(arguments?.getString("userName"))
                                    selectedApp.savePassword("")
                                    goToMainActivity(baseActivity.notificationParams)
                                }
                            }
                            builder.show()
                        }
                    }
                }))
        } catch (e: Exception) {
        }
    }
}
