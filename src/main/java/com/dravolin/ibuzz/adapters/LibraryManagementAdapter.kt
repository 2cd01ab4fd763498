/*
 * Binds a fixed list of books to rows of item_library_management, showing the accession number,
 * title, issue date and due date of the book at each position. The list is set at construction, so
 * new data needs a new adapter.
 */
package com.dravolin.ibuzz.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dravolin.ibuzz.R
import com.dravolin.ibuzz.models.LibraryManagementResponse

/**
 * Rows of the Issue and History tabs: one book each.
 */
class LibraryManagementAdapter(private val books: List<LibraryManagementResponse.Response.Data>) :
    RecyclerView.Adapter<LibraryManagementAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws when the row layout lacks one of these ids, so a mismatch fails
         * as the holder is built, not later at bind time.
         */
        val accessionNo: TextView = ViewCompat.requireViewById(itemView, R.id.accessionNo)
        val title: TextView = ViewCompat.requireViewById(itemView, R.id.title)
        val issueDate: TextView = ViewCompat.requireViewById(itemView, R.id.issueDate)
        val dueDate: TextView = ViewCompat.requireViewById(itemView, R.id.dueDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_library_management, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = books[position]
        holder.accessionNo.text = book.accessionNo
        holder.title.text = book.title
        holder.issueDate.text = book.issueDate
        holder.dueDate.text = book.dueDate
    }

    override fun getItemCount(): Int = books.size
}
