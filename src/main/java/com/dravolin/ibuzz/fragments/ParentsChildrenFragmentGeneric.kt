/*
 * Lists the active user's children and reacts to a tap by opening library management or the
 * student profile for that child, depending on `from`. The value comes from the constructor, is
 * copied into the arguments in init and is read back in onCreate. The adapter reports taps through
 * onChildClick with a position into `activeUser.children`.
 */
package com.dravolin.ibuzz.fragments

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravolin.ibuzz.R
import com.dravolin.ibuzz.StudentProfileActivity
import com.dravolin.ibuzz.entities.dravolin.User
import com.dravolin.ibuzz.transport.ParentsChildAdapter

class ParentsChildrenFragmentGeneric(var from: String = "") : NavigationFragment(),
    ParentsChildAdapter.ChildClickInterface {
    private var childrenRecyclerView: RecyclerView? = null

    init {
        // Kept in the arguments too, which the system hands back to a fragment it recreates.
        arguments = Bundle().apply { putString("from", from) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the field's current value when the arguments hold no "from" key.
        from = arguments?.getString("from") ?: from
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_parents_children, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childrenRecyclerView = view.findViewById(R.id.childrenRecyclerView)

        childrenRecyclerView?.apply {
            adapter = ParentsChildAdapter(activeUser.children, this@ParentsChildrenFragmentGeneric)
        }
    }

    override fun getFragmentType(): NavigationFragmentType {
        return NavigationFragmentType.Transport
    }

    /**
     * "libraryManagement" is matched ignoring case, but "studentProfile" must match exactly. Any
     * other value does nothing. The library screen replaces `R.id.container` and is added to the
     * back stack, so Back returns to this list.
     */
    override fun onChildClick(position: Int) {
        if (from.equals("libraryManagement", ignoreCase = true)) {
            // Pass the child ID to the LibraryManagementFragment
            val fragment = LibraryManagementFragment()
            val args = Bundle()
            val user: User? = activeUser.children[position]
            args.putString("childId", user?.id)
            fragment.arguments = args
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit()
        } else if (from == "studentProfile") {
            val intent = Intent(requireContext(), StudentProfileActivity::class.java)
            // The position is used directly as an index into `activeUser.children`, and a null
            // child puts a null id into the extra.
            val user: User? = activeUser.children[position]
            intent.putExtra("childId", user?.id)
            this.startActivity(intent)
        }
    }

    override fun showPd(show: Boolean) {
        // The dialog is built on the first call made while the fragment is attached, then reused.
        // A call made before then has no effect.
        if (pd == null && isAdded) {
            pd = ProgressDialog(activity)
            pd!!.setTitle(resources.getString(R.string.pleaseWait))
            pd!!.setMessage(resources.getString(R.string.loading))
        }
        if (show) {
            pd?.show()
        } else {
            pd?.dismiss()
        }
    }

}
