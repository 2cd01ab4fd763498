/*
 * Shows one student's profile as a header (photo, name, admission number, class-section) above
 * five collapsible detail lists. onCreate inflates the view, prepares a progress dialog and the
 * list layout managers, wires the tap toggles, then starts one profile request. The request's
 * RxJava subscription is kept in a field so onDestroy can cancel it and close the dialog. The
 * header and the adapters are filled only when the whole response chain down to its data is
 * non-null.
 */
package com.dravolin.ibuzz

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.dravolin.ibuzz.activities.StandaloneActivity
import com.dravolin.ibuzz.adapters.StudentProfileDetailsAdapter
import com.dravolin.ibuzz.apis.LibraryManagementInterface
import com.dravolin.ibuzz.databinding.ActivityStudentProfileBinding
import com.dravolin.ibuzz.entities.UserSession
import com.dravolin.ibuzz.models.StudentProfileResponse
import com.dravolin.ibuzz.services.ServiceGenerator

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StudentProfileActivity : StandaloneActivity(){
    /**
     * Assigned in onCreate before any listener or request touches it; reading it earlier throws.
     */
    lateinit var binding: ActivityStudentProfileBinding
    /**
     * Created in onCreate, shown when the request starts, and closed on every outcome path and in
     * onDestroy.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Stays null if getStudentProfile throws before subscribing, which is why onDestroy uses a
     * safe call.
     */
    private var subscription: Subscription? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding= ActivityStudentProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Not cancelable, so back or an outside tap cannot close it while loading; only the
        // request callbacks, the catch blocks or onDestroy do.
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage("please wait")
        progressDialog?.setCancelable(false)
        binding.toolbar.titleTextView.text = "Profile"
        // Each of the five lists gets its layout manager here, before the response can attach an
        // adapter, since a RecyclerView without one shows no items.
        binding.studentsDetailsRecyclerView.layoutManager=LinearLayoutManager(this)
        binding.parentsDetailsRecyclerView.layoutManager=LinearLayoutManager(this)
        binding.healthcareRecyclerView.layoutManager=LinearLayoutManager(this)
        binding.transportDetailsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.treatmentsRecyclerView.layoutManager=LinearLayoutManager(this)
        // Toggles are wired before the fetch, so sections can still be opened and closed if the
        // request fails.
        handleClickListeners()
        getStudentProfile()

    }

    override fun onDestroy() {
        // Unsubscribing stops late callbacks from touching the binding or dialog after the
        // activity is gone.
        subscription?.unsubscribe()
        progressDialog?.dismiss()
        super.onDestroy()
    }
    private fun handleClickListeners(){
        binding.toolbar.backImageView.setOnClickListener {
            finish()
        }
        // Every section row works the same way: a visible list becomes GONE with a down arrow, any
        // other state becomes VISIBLE with an up arrow. The starting state comes from the layout,
        // so the first tap depends on it.
        binding.studentDetailsLayout.setOnClickListener {
            if(binding.studentsDetailsRecyclerView.visibility==View.VISIBLE){
                binding.studentsDetailsRecyclerView.visibility=View.GONE
                binding.studentDetailsImg.setImageResource(R.drawable.down_arrow)
            }else{
                binding.studentsDetailsRecyclerView.visibility=View.VISIBLE
                binding.studentDetailsImg.setImageResource(R.drawable.up_arrow)
            }
        }
        binding.parentsDetailsLayout.setOnClickListener {
            if(binding.parentsDetailsRecyclerView.visibility==View.VISIBLE){
                binding.parentsDetailsRecyclerView.visibility=View.GONE
                binding.parentDetailsImg.setImageResource(R.drawable.down_arrow)
            }else{
                binding.parentsDetailsRecyclerView.visibility=View.VISIBLE
                binding.parentDetailsImg.setImageResource(R.drawable.up_arrow)
            }
        }
        binding.healthCareDetailsLayout.setOnClickListener {
            if(binding.healthcareRecyclerView.visibility==View.VISIBLE){
                binding.healthcareRecyclerView.visibility=View.GONE
                binding.healthCareImg.setImageResource(R.drawable.down_arrow)
            }else{
                binding.healthcareRecyclerView.visibility=View.VISIBLE
                binding.healthCareImg.setImageResource(R.drawable.up_arrow)
            }
        }
        binding.transportDetailsLayout.setOnClickListener {
            if(binding.transportDetailsRecyclerView.visibility==View.VISIBLE){
                binding.transportDetailsRecyclerView.visibility=View.GONE
                binding.transportDetailsImg.setImageResource(R.drawable.down_arrow)
            }else{
                binding.transportDetailsRecyclerView.visibility=View.VISIBLE
                binding.transportDetailsImg.setImageResource(R.drawable.up_arrow)
            }
        }
        binding.treatmentsLayout.setOnClickListener {
            if(binding.treatmentsRecyclerView.visibility==View.VISIBLE){
                binding.treatmentsRecyclerView.visibility=View.GONE
                binding.treatmentsImg.setImageResource(R.drawable.down_arrow)
            }else{
                binding.treatmentsRecyclerView.visibility=View.VISIBLE
                binding.treatmentsImg.setImageResource(R.drawable.up_arrow)
            }
        }

    }
    /**
     * Builds the service with the session token and runs the call on a new thread, delivering
     * results on the main thread so views can be updated.
     */
    private  fun getStudentProfile(){
        progressDialog?.show()
        try {
            val service = ServiceGenerator.createLibraryManagementService(
                LibraryManagementInterface::class.java,
                UserSession.getInstance().token
            )
            // Falls back to the logged-in user when no child id is passed
            val studentId = intent.getStringExtra("childId")
            val call=service.getStudentProfile(studentId ?: activeUser.id)
            subscription = call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<StudentProfileResponse?> {
                    override fun onCompleted() {
                        // On success this runs after onNext has already dismissed the dialog;
                        // dismissing a dialog that is not showing does nothing.
                        progressDialog?.dismiss()
                    }
                    // Failures close the dialog and say so; the screen keeps its empty header and
                    // sections.
                    override fun onError(e: Throwable) {
                        progressDialog?.dismiss()
                        Toast.makeText(this@StudentProfileActivity, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }
                    override fun onNext(apiResponse: StudentProfileResponse?) {
                        // The dialog closes on the first result instead of waiting for
                        // onCompleted.
                        progressDialog?.dismiss()
                       // If the response, its inner response or its data is null, nothing is shown
                       // and no message appears; the dialog is still closed.
                       if(apiResponse!=null){
                           if (apiResponse.response!=null){
                               if(apiResponse.response!!.data!=null){
                                   // Glide loads the photo asynchronously, tied to the image
                                   // view's context.
                                   Glide.with(binding.userImageView.context)
                                       .load(apiResponse.response!!.data!!.studentPhoto)
                                       .into(binding.userImageView)
                                   binding.userNameTextView.text="Full Name: ${apiResponse.response!!.data!!.studentName}"
                                   binding.admissionNoTextView.text="Admission No:  ${apiResponse.response!!.data!!.admissionNumber}"
                                   // For example, classX "5" and section "B" give "Class-Section:
                                   // 5-B".
                                   binding.classSectionTextView.text="Class-Section: ${apiResponse.response!!.data!!.classX}-${apiResponse.response!!.data!!.section}"
                                   // Each list gets its own adapter over the matching field of
                                   // data; since data was checked above, these safe calls can only
                                   // yield null through the field itself.
                                   binding.studentsDetailsRecyclerView.adapter =
                                       StudentProfileDetailsAdapter(apiResponse.response?.data?.studentDetails)
                                   binding.parentsDetailsRecyclerView.adapter =
                                       StudentProfileDetailsAdapter(apiResponse.response?.data?.parentDetails)
                                   binding.transportDetailsRecyclerView.adapter =
                                       StudentProfileDetailsAdapter(apiResponse.response?.data?.transportDetails)
                                   binding.healthcareRecyclerView.adapter =
                                       StudentProfileDetailsAdapter(apiResponse.response?.data?.healthcare)
                                   binding.treatmentsRecyclerView.adapter =
                                       StudentProfileDetailsAdapter(apiResponse.response?.data?.treatments)

                               }
                           }
                       }
                    }
                })

        } catch (e: IllegalStateException) {
            // IllegalStateException is caught first and anything else falls to the general catch;
            // both only close the dialog and log, with no toast, unlike onError.
            progressDialog?.dismiss()
            Log.d("illegalException",e.toString());
        } catch (e: Exception) {
            progressDialog?.dismiss()
            Log.d("OutsideException",e.toString());
        }
    }
}
