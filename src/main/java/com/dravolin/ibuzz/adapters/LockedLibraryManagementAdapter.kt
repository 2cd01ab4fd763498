/*
 * Turns each item of a fixed media list into one row, copying its accession number, title,
 * category, state and created date. The holder keeps the row's binding, so binding a row is plain
 * field assignment with no view lookups.
 */
package com.dravolin.ibuzz.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravolin.ibuzz.databinding.ItemLockedLibraryManagementBinding
import com.dravolin.ibuzz.models.LockedLibraryManagementResponse

/**
 * Rows of the locked/reserved tab. The labels come from the row layout.
 */
class LockedLibraryManagementAdapter(private val media: List<LockedLibraryManagementResponse.Response.Data>) :
    RecyclerView.Adapter<LockedLibraryManagementAdapter.ViewHolder>() {

    /**
     * binding.root becomes the item view that RecyclerView recycles, so a holder and its binding
     * are reused together.
     */
    class ViewHolder(val binding: ItemLockedLibraryManagementBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLockedLibraryManagementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = media[position]
        holder.binding.accessionNo.text = item.accessionNo
        holder.binding.title.text = item.title
        holder.binding.mediaCategory.text = item.mediaCategory
        holder.binding.mediaState.text = item.mediaState
        holder.binding.createdDate.text = item.createdDate
    }

    /**
     * The count follows the list given at construction; nothing here changes the list, so new data
     * needs a new adapter.
     */
    override fun getItemCount(): Int = media.size
}
