/*
 * Binds a public, mutable list of search results to item_visitor cards that show each visitor's
 * name and mobile number. Every count and bind reads the list afresh, so the cards match it only
 * after the caller's refresh.
 */
package com.dravolin.ibuzz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.VisitorSearchApiResponse;

import java.util.ArrayList;

/**
 * Cards of the visitors a search found. The caller replaces visitors and refreshes the list.
 */
public class VisitorSearchGridAdapter extends RecyclerView.Adapter<VisitorSearchGridAdapter.ViewHolder> {

    /**
     * Starts empty, so the grid shows no cards until a caller puts results in.
     */
    public ArrayList<VisitorSearchApiResponse.Visitor> visitors = new ArrayList<VisitorSearchApiResponse.Visitor>();
    private Context context;

    public VisitorSearchGridAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the constructor's context rather than the parent's, so that
        // context's theme styles the cards. Passing parent with false gives each card the list's
        // layout params without attaching it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VisitorSearchApiResponse.Visitor visitor = visitors.get(position);
        holder.name.setText(visitor.name);
        holder.mobileNumber.setText(visitor.mobile_number);
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView mobileNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.visitorName);
            mobileNumber = itemView.findViewById(R.id.visitorMobile);
        }
    }
}
