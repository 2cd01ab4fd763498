/*
 * Binds one profile section's Detail entries to rows, with one key and one value per row.
 */
package com.dravolin.ibuzz.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravolin.ibuzz.databinding.ItemStudentProfileDetailBinding
import com.dravolin.ibuzz.models.StudentProfileResponse

/**
 * Key/value rows of one profile section. A null list shows no rows, and the last row has no
 * divider.
 */
class StudentProfileDetailsAdapter(private val details: List<StudentProfileResponse.Response.Detail>?) :
    RecyclerView.Adapter<StudentProfileDetailsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemStudentProfileDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemStudentProfileDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! cannot fail here: a null list gives a count of 0, so RecyclerView never asks to
        // bind any position.
        val detail = details!![position]
        holder.binding.keyTextView.text = detail.key
        holder.binding.valueTextView.text = detail.value
        // Example: with three details, positions 0 and 1 show the line, and position 2, equal to
        // itemCount - 1, hides it. VISIBLE is set explicitly because a recycled holder may still
        // carry GONE from an earlier last row.
        holder.binding.viewLine.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = details?.size ?: 0
}
