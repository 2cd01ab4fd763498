/*
 * Shows library records for a child (or for the active user when no child id is passed) in one
 * list under tabs: issued items, history and, when the feature is enabled, locked or reserved
 * media. Selecting a tab starts an Rx fetch for that tab. The fetch runs on a new thread and its
 * reply arrives on the main thread, where it is stored as that tab's unfiltered list and shown
 * through an adapter. Typing in the search box filters the stored list of the tab named in
 * `currentTab` and swaps in a new adapter. Pending fetches are held in one composite subscription
 * and cleared when the view is destroyed.
 */
package com.dravolin.ibuzz.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravolin.ibuzz.activities.MainActivity
import com.dravolin.ibuzz.adapters.LibraryManagementAdapter
import com.dravolin.ibuzz.adapters.LockedLibraryManagementAdapter
import com.dravolin.ibuzz.apis.LibraryManagementInterface
import com.dravolin.ibuzz.databinding.FragmentLibraryManagementBinding
import com.dravolin.ibuzz.entities.UserSession
import com.dravolin.ibuzz.models.LibraryManagementResponse
import com.dravolin.ibuzz.models.LockedLibraryManagementResponse
import com.dravolin.ibuzz.services.ServiceGenerator
import com.google.android.material.tabs.TabLayout

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class LibraryManagementFragment : NavigationFragment() {
    lateinit var binding: FragmentLibraryManagementBinding
    var progressDialog: ProgressDialog? = null
    /** The fetches in flight, dropped with the view so that no reply reaches a destroyed one. */
    private val subscriptions = CompositeSubscription()

    /**
     * Read from the arguments in onViewCreated; when it is null, every fetch asks for
     * `activeUser.id` instead.
     */
    var childId: String? = null //pass in fragment from previous screen using bundle
    /**
     * Each of these three lists is replaced only by a reply that has non-null data, and they are
     * never filtered in place. That lets every keystroke filter from the full set again.
     */
    private var originalIssueList: List<LibraryManagementResponse.Response.Data> = emptyList()
    private var originalHistoryList: List<LibraryManagementResponse.Response.Data> = emptyList()
    private var originalLockedList: List<LockedLibraryManagementResponse.Response.Data> = emptyList()
    /**
     * Must match a tab's text exactly, because filterList compares it case-sensitively in a
     * `when`. It starts as "Issue", matching the tab that is loaded first.
     */
    private var currentTab = "Issue"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLibraryManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new dialog is built for each view, and it cannot be cancelled, so it stays up until a
        // fetch callback or a caught exception dismisses it.
        progressDialog = ProgressDialog(requireContext())
        progressDialog?.setMessage("please wait")
        progressDialog?.setCancelable(false)

        //get childid
        childId = arguments?.getString("childId")

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        //setting up the tablayout
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Issue"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("History"))
        // Without this tab, nothing in this class ever calls getLockedBooks.
        if (activeUser.libraryFeatureKey == "1") {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("My Locked/ Reserved Media"))
        }

        // The listener is registered only after the tabs are added. Adding the first tab to an
        // empty TabLayout selects it, and that selection is not seen here, so the explicit fetch
        // on the next line is what loads the first tab.
        tabsClick()
        getIssuesBooks()

        //filter the current tab's list as the search text changes
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                filterList(query)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


    }

    /**
     * Keeps rows whose accessionNo or title contains the query, ignoring case, and a null field
     * never matches. For example, "abc" matches the title "ABC Book". An empty query matches every
     * row that has either field set, because contains("") is true. A `currentTab` value outside
     * the three names leaves the shown list unchanged.
     */
    private fun filterList(query: String) {
        when (currentTab) {
            "Issue" -> {
                val filteredList = originalIssueList.filter {
                    it.accessionNo?.contains(query, ignoreCase = true) == true ||
                            it.title?.contains(query, ignoreCase = true) == true
                }
                binding.recyclerView.adapter = LibraryManagementAdapter(filteredList)
            }

            "History" -> {
                val filteredList = originalHistoryList.filter {
                    it.accessionNo?.contains(query, ignoreCase = true) == true ||
                            it.title?.contains(query, ignoreCase = true) == true
                }
                binding.recyclerView.adapter = LibraryManagementAdapter(filteredList)
            }

            "My Locked/ Reserved Media" -> {
                val filteredList = originalLockedList.filter {
                    it.accessionNo?.contains(query, ignoreCase = true) == true ||
                            it.title?.contains(query, ignoreCase = true) == true
                }
                binding.recyclerView.adapter = LockedLibraryManagementAdapter(filteredList)
            }
        }
    }

    /**
     * Clearing before super unsubscribes pending fetches, so no callback touches `binding` after
     * its view is gone. clear() leaves the composite usable when a new view is created. The dialog
     * is dismissed so it does not outlive the view.
     */
    override fun onDestroyView() {
        subscriptions.clear()
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    override fun getFragmentType(): NavigationFragmentType {
        return NavigationFragmentType.LibraryManagement
    }

    private fun tabsClick() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Set before the fetch starts. Search text typed while the fetch is pending then
                // filters this tab's stored list, which is empty or left over from an earlier
                // fetch.
                currentTab = tab?.text.toString().trim()
                if (tab!!.text.toString().trim().equals("Issue", ignoreCase = true)) {
                    getIssuesBooks()
                } else if (tab.text.toString().trim().equals("History", ignoreCase = true)) {
                    getHistory()
                } else if(tab.text.toString().trim().equals("My Locked/ Reserved Media", ignoreCase = true)) {
                    getLockedBooks()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * Builds the service with the session token, then requests the issued items for the chosen
     * child and `MainActivity.schoolId`. The subscription is added to `subscriptions` so
     * onDestroyView can drop it.
     */
    private fun getIssuesBooks() {
        progressDialog?.show()
        try {
            val lmi: LibraryManagementInterface =
                ServiceGenerator.createLibraryManagementService(
                    LibraryManagementInterface::class.java, UserSession.getInstance().token
                )
            subscriptions.add(lmi.getIssuedBooks(childId ?: activeUser.id, MainActivity.schoolId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LibraryManagementResponse> {
                    // The dialog may already have been dismissed in onNext. Dismissing a dialog
                    // that is not showing does nothing.
                    override fun onCompleted() {
                        progressDialog?.dismiss()
                    }

                    // On failure, the stored list is left untouched, but no rows are shown, so
                    // those of the tab shown before do not stay under this one.
                    override fun onError(e: Throwable) {
                        progressDialog?.dismiss()
                        binding.recyclerView.adapter = null
                        activity?.let {
                            Toast.makeText(it, "Something went wrong", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onNext(apiResponse: LibraryManagementResponse?) {
                        progressDialog?.dismiss()
                        // A null reply, response or data changes neither the stored list nor the
                        // rows shown.
                        apiResponse?.response?.data?.let {
                            originalIssueList = it
                            binding.recyclerView.adapter = LibraryManagementAdapter(it)
                        }
                    }
                }))
        } catch (e: IllegalStateException) {
            progressDialog?.dismiss()
            Log.d("illegalException", e.toString())
        } catch (e: Exception) {
            progressDialog?.dismiss()
            Log.d("OutsideException", e.toString())
        }
    }

    /**
     * Follows the same path as getIssuesBooks but calls the history endpoint and fills
     * `originalHistoryList`.
     */
    private fun getHistory() {
        progressDialog?.show()
        try {
            val lmi: LibraryManagementInterface =
                ServiceGenerator.createLibraryManagementService(
                    LibraryManagementInterface::class.java, UserSession.getInstance().token
                )
            subscriptions.add(lmi.getLibraryHistory(childId ?: activeUser.id, MainActivity.schoolId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LibraryManagementResponse> {
                    override fun onCompleted() {
                        progressDialog?.dismiss()
                    }

                    override fun onError(e: Throwable) {
                        progressDialog?.dismiss()
                        binding.recyclerView.adapter = null
                        activity?.let {
                            Toast.makeText(it, "Something went wrong", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onNext(apiResponse: LibraryManagementResponse?) {
                        progressDialog?.dismiss()
                        apiResponse?.response?.data?.let {
                            originalHistoryList = it
                            binding.recyclerView.adapter = LibraryManagementAdapter(it)
                        }
                    }
                }))
        } catch (e: IllegalStateException) {
            progressDialog?.dismiss()
            Log.d("illegalException", e.toString())
        } catch (e: Exception) {
            progressDialog?.dismiss()
            Log.d("OutsideException", e.toString())
        }
    }

    /**
     * Follows the same path with the locked-library endpoint. Its reply has its own response type
     * and is shown through LockedLibraryManagementAdapter.
     */
    private fun getLockedBooks() {
        progressDialog?.show()
        try {
            val lmi: LibraryManagementInterface =
                ServiceGenerator.createLibraryManagementService(
                    LibraryManagementInterface::class.java, UserSession.getInstance().token
                )
            subscriptions.add(lmi.getLockedLibrary(childId ?: activeUser.id, MainActivity.schoolId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LockedLibraryManagementResponse> {
                    override fun onCompleted() {
                        progressDialog?.dismiss()
                    }

                    override fun onError(e: Throwable) {
                        progressDialog?.dismiss()
                        binding.recyclerView.adapter = null
                        activity?.let {
                            Toast.makeText(it, "Something went wrong", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onNext(apiResponse: LockedLibraryManagementResponse?) {
                        progressDialog?.dismiss()
                        apiResponse?.response?.data?.let {
                            originalLockedList = it
                            binding.recyclerView.adapter = LockedLibraryManagementAdapter(it)
                        }
                    }
                }))
        } catch (e: IllegalStateException) {
            progressDialog?.dismiss()
            Log.d("illegalException", e.toString())
        } catch (e: Exception) {
            progressDialog?.dismiss()
            Log.d("OutsideException", e.toString())
        }
    }

}
