/*
 * Binds a list of User entries, which may contain nulls, to item_parents_child rows. Taps are
 * passed to the ChildClickInterface given at construction. The adapter keeps the list reference it
 * was given, so changes to that list show only after the adapter is notified.
 */
package com.dravolin.ibuzz.transport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dravolin.ibuzz.R
import com.dravolin.ibuzz.entities.dravolin.User
import com.squareup.picasso.Picasso

/**
 * A parent's children: avatar, name and class. A tap reports the child's position.
 */
class ParentsChildAdapter(
    private val children: List<User?>,
    private val childClickInterface: ChildClickInterface
) : RecyclerView.Adapter<ParentsChildAdapter.ViewHolder>() {

    interface ChildClickInterface {
        fun onChildClick(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the layout lacks the id, so a layout mismatch fails when the
         * holder is created and not later at bind time.
         */
        val avatar: ImageView = ViewCompat.requireViewById(itemView, R.id.childAvatar)
        val name: TextView = ViewCompat.requireViewById(itemView, R.id.childName)
        val className: TextView = ViewCompat.requireViewById(itemView, R.id.childClass)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_parents_child, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = children[position]
        // A null entry sets both texts to null and falls through to the default avatar below.
        holder.name.text = child?.name
        holder.className.text = child?.className
        if (child?.hasAvatar() == true) {
            // The placeholder shows while the image loads. The else branch resets the avatar, so a
            // recycled row does not keep the previous child's picture.
            Picasso.get().load(child.avatarUrl).placeholder(R.drawable.default_avatar).into(holder.avatar)
        } else {
            holder.avatar.setImageResource(R.drawable.default_avatar)
        }
        // The listener holds the position passed to this bind, and each rebind replaces it with
        // the row's current index.
        holder.itemView.setOnClickListener { childClickInterface.onChildClick(position) }
    }

    override fun getItemCount(): Int = children.size
}
