/*
 * Shows the active user's children in a list and, when a child is tapped, runs one of two network
 * flows chosen by transportWeb. In the web mode, it asks for the child's vehicle GPS link and
 * opens it in TransportWebviewActivity. Otherwise, it first fetches the child's route detail, then
 * asks whether the pickup vehicle is running, and opens LocationTrackingActivity only if it is. A
 * single progress dialog spans each flow. It is shown when the first request starts and dismissed
 * on every ending path, including failures and exceptions, so a chained flow keeps it open across
 * both requests.
 */
package com.dravolin.ibuzz.transport

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.dravolin.ibuzz.R
import com.dravolin.ibuzz.activities.TransportWebviewActivity
import com.dravolin.ibuzz.apis.interfaces.Transport.AppTransportService
import com.dravolin.ibuzz.entities.UserSession
import com.dravolin.ibuzz.fragments.NavigationFragment
import com.dravolin.ibuzz.fragments.NavigationFragmentType
import com.dravolin.ibuzz.services.ServiceGenerator

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only the text "transportWeb", in any letter case, selects the GPS-link flow; null or any other
 * value selects the route-detail flow.
 */
class ParentsChildrenFragment(
    var transportWeb : String? = null
) : NavigationFragment(),
    ParentsChildAdapter.ChildClickInterface {

    /**
     * Null until onViewCreated finds it in the inflated layout.
     */
    private var childrenRecyclerView: RecyclerView? = null

    init {
        // Kept in the arguments too, which the system hands back to a fragment it recreates.
        arguments = Bundle().apply { putString("transportWeb", transportWeb) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the property with the value held in the arguments, so the mode comes from the
        // bundle rather than from the constructor default.
        transportWeb = arguments?.getString("transportWeb")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_parents_children, container, false)
    }

    // Use onViewCreated to set up views
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click positions index back into activeUser.children, so the adapter must be given this
        // same list for onChildClick to find the right child.
        childrenRecyclerView = view.findViewById(R.id.childrenRecyclerView)
        // Setup RecyclerView Adapter
        childrenRecyclerView?.adapter = ParentsChildAdapter(activeUser.children, this)

    }

    override fun getFragmentType(): NavigationFragmentType {
        // Uses the same test as onChildClick, so the reported type always matches the flow a tap
        // starts.
        return if (this.transportWeb?.equals("transportWeb", true) == true)
            NavigationFragmentType.TransportWebView
        else
            NavigationFragmentType.Transport
    }

    /**
     * For example, transportWeb "TRANSPORTWEB" goes to getVehicleGpsUrl, while null or "transport"
     * goes to getStudentRouteDetail.
     */
    override fun onChildClick(position: Int) {
        if (transportWeb?.equals("transportWeb", true) == true) {
            getVehicleGpsUrl(position)
        } else {
            getStudentRouteDetail(position)
        }
    }

    /**
     * Starts the two-step flow: it shows the dialog and requests the route for the child's id and
     * schoolId, and on success it hands the pickup vehicle number to fetchVehicleState.
     */
    private fun getStudentRouteDetail(position: Int) {
        showPd(true)
        val transportService = ServiceGenerator.createServiceTransportApp(
            AppTransportService::class.java,
            UserSession.getInstance().token
        )
        // If the list entry at position is null, both ids are sent as null.
        transportService!!.getStudentRouteDetail(
            activeUser.children[position]?.id,
            activeUser.children[position]?.schoolId
        ).enqueue(object : Callback<StudentRouteDetailModel> {
            override fun onResponse(
                call: Call<StudentRouteDetailModel>,
                response: Response<StudentRouteDetailModel>
            ) {
                // An error status has no body: the chain stops here, as on a transport failure.
                if (response.body() == null) {
                    showPd(false)
                    activity?.let {
                        Toast.makeText(it, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                try {
                    if (response.isSuccessful && response.code() == 200) {
                        // A null type makes this equals call false, so that case falls through to
                        // the message toast.
                        if (response.body()?.response?.type.equals("success", true)) {
                            response.body()
                                ?.response?.data?.pickup?.vehicleNumber?.let {
                                fetchVehicleState(it)
                                // Returns with the dialog still showing; fetchVehicleState
                                // dismisses it when the state request ends.
                                return
                            }
                        }
                    }
                    // No state request follows, so the chain stops here with the server's message.
                    showPd(false)
                    activity?.let {
                        // A missing message gives an empty toast rather than none.
                        Toast.makeText(it, response.body()?.response?.message ?: "", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // Any exception thrown while reading the body ends the flow here with the
                    // exception text.
                    showPd(false)
                    activity?.let {
                        Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<StudentRouteDetailModel>, t: Throwable) {
                showPd(false)
                activity?.let {
                    Toast.makeText(it, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Shows the dialog and requests the GPS link for the child's id only; this flow makes no
     * second request.
     */
    private fun getVehicleGpsUrl(position: Int) {
        showPd(true)
        val transportService = ServiceGenerator.createServiceTransportApp(
            AppTransportService::class.java,
            UserSession.getInstance().token
        )
        transportService!!.getVehicleGpsUrl(
            activeUser.children[position]?.id
        ).enqueue(object : Callback<VehicleGpsResponse> {
            override fun onResponse(
                call: Call<VehicleGpsResponse>,
                response: Response<VehicleGpsResponse>
            ) {
                if (response.body() == null) {
                    showPd(false)
                    activity?.let {
                        Toast.makeText(it, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                try {
                    if (response.isSuccessful && response.code() == 200) {
                        if (response.body()?.response?.type.equals("success", true)) {
                            // Three conditions must all hold: data is present, the link is not
                            // null or empty, and the link is not the literal text "null" in any
                            // case. For example, a link of "NULL" gets the server message instead.
                            if (response.body()?.response?.data != null && !response.body()?.response?.data?.vehicle_gps_url.isNullOrEmpty() && !response.body()?.response?.data?.vehicle_gps_url.equals(
                                    "null",
                                    true
                                )
                            ) {

                                val intent = Intent(
                                    requireContext(),
                                    TransportWebviewActivity::class.java
                                )
                                intent.putExtra(
                                    "url",
                                    response.body()?.response?.data?.vehicle_gps_url
                                )
                                // The dialog is dismissed only after this call, at the shared
                                // dismissal below.
                                startActivity(intent)
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    response.body()?.response?.message ?: "",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                response.body()?.response?.message ?: "",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            response.body()?.response?.message ?: "",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // A single dismissal covers all four toast and launch branches above.
                    showPd(false)
                } catch (e: java.lang.Exception) {
                    // This path is also reached if requireContext throws because the fragment is
                    // no longer attached.
                    showPd(false)
                    activity?.let {
                        Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<VehicleGpsResponse>, t: Throwable) {
                showPd(false)
                activity?.let {
                    Toast.makeText(it, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }

        })
    }

    /**
     * Does not show the dialog itself, because it is only called while getStudentRouteDetail's
     * dialog is still open.
     */
    private fun fetchVehicleState(vehicleNo: String) {
        val transportService = ServiceGenerator.createServiceTransportApp(
            AppTransportService::class.java,
            UserSession.getInstance().token
        )
        val updateDriverLocationRequest = UpdateDriverLocationRequest(
            vehicleNumber = vehicleNo
        )
        transportService!!.fetchVehicleState(updateDriverLocationRequest)
            .enqueue(object : Callback<VehicleStateModel> {
                override fun onResponse(
                    call: Call<VehicleStateModel>,
                    response: Response<VehicleStateModel>
                ) {
                    // Dismissed before anything else, so every response closes the dialog left
                    // open by the route request.
                    showPd(false)
                    // An empty body ends the flow silently, with no toast.
                    if (response.body() == null) return
                    try {

                        // A non-200 status, a type other than "success" or missing data all end
                        // with no message to the user.
                        if (response.isSuccessful && response.code() == 200) {
                            if (response.body()?.response?.type.equals("success", true)) {
                                if (response.body()?.response?.data != null) {
                                    // A null state counts the same as false and gives the "not
                                    // started" toast.
                                    if (response.body()?.response?.data!!.state == true) {
                                        activity?.apply {
                                            Intent(
                                                this,
                                                LocationTrackingActivity::class.java
                                            ).also {
                                                it.putExtra("vehicleNo", vehicleNo)
                                                // Inside apply, this is the activity, so the
                                                // qualified receiver makes the fragment start the
                                                // activity.
                                                this@ParentsChildrenFragment.startActivity(it)
                                            }
                                            // Zero resource ids turn off the enter and exit
                                            // animations for this transition.
                                            overridePendingTransition(0, 0)
                                        }
                                    } else {
                                        activity?.apply {
                                            Toast.makeText(
                                                this,
                                                "Bus is not started yet",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }

                            }
                        }
                    } catch (e: Exception) {
                        activity?.let {
                            Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailure(call: Call<VehicleStateModel>, t: Throwable) {
                    showPd(false)
                    activity?.let {
                        Toast.makeText(it, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Builds the dialog once, only while the fragment is attached, and reuses it afterwards. If no
     * dialog exists yet and the fragment is detached, show and dismiss do nothing.
     */
    override fun showPd(show: Boolean) {
        if (pd == null && isAdded) {
            pd = ProgressDialog(activity)
            pd.setTitle(resources.getString(R.string.pleaseWait))
            pd.setMessage(resources.getString(R.string.loading))
        }
        if (show)
            pd?.show()
        else
            pd?.dismiss()
    }

}
