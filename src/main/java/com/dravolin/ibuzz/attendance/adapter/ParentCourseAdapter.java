package com.dravolin.ibuzz.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.Utilities.CommonMethods;
import com.dravolin.ibuzz.attendance.models.StudentCourseNameModel;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per map entry. The item count is the map size, or 0 when the map is null.
 */
public class ParentCourseAdapter extends RecyclerView.Adapter<ParentCourseAdapter.SiblingsViewHolder> {
    Context context;
    HashMap<String, ArrayList<StudentCourseNameModel>> childIdList;
    SiblingAdapterCallback callback;

    public ParentCourseAdapter(Context context, HashMap<String, ArrayList<StudentCourseNameModel>> childIdList, SiblingAdapterCallback callback) {
        this.context = context;
        this.childIdList = childIdList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public SiblingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_view, parent, false);

        return new SiblingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SiblingsViewHolder holder, final int position) {
        // The map is keyed by string, so the row's entry is taken by its place in the map.
        final ArrayList<StudentCourseNameModel> courses = new ArrayList<>(childIdList.values()).get(position);
        String user_id = courses.get(position).getUser_id();

        holder.className.setText(courses.get(position).getName());
        // If no user is found, the name and avatar are cleared and the click listener removed, so
        // a recycled holder keeps nothing from its previous binding.
        final User user = CommonMethods.querySyncDbForUserId(user_id);
        if (user != null) {

            holder.name.setText(user.getName());
            // Picasso shows default_avatar until the image loads. Rows without an avatar show it
            // too.
            if (user.hasAvatar()) {
                Picasso.get().load(user.getAvatarUrl()).placeholder(R.drawable.default_avatar).into(holder.childImage);
            } else {
                Picasso.get().cancelRequest(holder.childImage);
                holder.childImage.setImageResource(R.drawable.default_avatar);
            }

            // The position is captured at bind time. The callback gets the name as currently shown
            // and the user id read again from the row's list.
            holder.rootLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onClick(position, user, holder.name.getText().toString(),courses.get(position).getUser_id());
                }
            });
        } else {
            holder.name.setText("");
            Picasso.get().cancelRequest(holder.childImage);
            holder.childImage.setImageResource(R.drawable.default_avatar);
            holder.rootLay.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        if (childIdList != null) return childIdList.size();
        else return 0;
    }

    /**
     * childName carries the child name text from the row, not a value taken from the User object.
     */
    public interface SiblingAdapterCallback {
        void onClick(int position, User user, String childName, String userId);
    }


    public class SiblingsViewHolder extends RecyclerView.ViewHolder {
        TextView name, className;
        RoundedImageView childImage;
        RelativeLayout rootLay;

        public SiblingsViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.childName);
            className = itemView.findViewById(R.id.className);
            childImage = itemView.findViewById(R.id.childImg);
            rootLay = itemView.findViewById(R.id.rootLay);
        }
    }
}
