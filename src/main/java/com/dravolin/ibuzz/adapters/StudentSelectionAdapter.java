/*
 * Single-choice student picker for a RecyclerView. Each row shows a student's name, admission
 * number, grade and section with a checkbox, and tapping the row or its checkbox makes that
 * student the only checked one. The choice is kept both as a position, which sets the checkbox
 * state on bind, and as the data object that getSelectedData hands to the caller. updateList swaps
 * the whole list and redraws but leaves the stored choice as it was.
 */
package com.dravolin.ibuzz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.apis.interfaces.visitorManagement.visitorPurpose.VisitorManagementStudentdata;

import java.util.List;

public class StudentSelectionAdapter extends RecyclerView.Adapter<StudentSelectionAdapter.ViewHolder> {
    private List<VisitorManagementStudentdata> studentList;
    /**
     * Both click listeners set this together with lastCheckedPosition.
     */
    private VisitorManagementStudentdata selectedData = null;
    /**
     * NO_POSITION means nothing has been chosen yet. getSelectedData returns null until a row or checkbox
     * is tapped.
     */
    private int lastCheckedPosition = RecyclerView.NO_POSITION;
    private Context context;

    public StudentSelectionAdapter(Context context, List<VisitorManagementStudentdata> studentList) {
        this.context = context;
        this.studentList = studentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_student_visitor_management, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VisitorManagementStudentdata student = studentList.get(position);
        // Builds one line such as "<name> - <admission number>, Grade: <grade>, Section:
        // <section>". String.format writes a null field as "null".
        String studentDetails = String.format("%s - %s, Grade: %s, Section: %s",
                student.getStudent_name(),
                student.getAdmission_number(),
                student.getGrade(),
                student.getSection());
        holder.textViewDetails.setText(studentDetails);
        // Every bind sets the checkbox explicitly, so a recycled holder never keeps an old tick.
        holder.checkBox.setChecked(position == lastCheckedPosition);

        // The listener captures the bound position, marks it checked, and redraws every row
        // through notifyDataSetChanged so the previously checked row is unticked.
        holder.itemView.setOnClickListener(v -> {
            lastCheckedPosition = position;
            selectedData = studentList.get(position);
            notifyDataSetChanged();
        });

        // The checkbox takes its own clicks, so it repeats the row's logic. Its own toggle is
        // overwritten by the redraw, which means tapping an already checked box leaves it checked.
        holder.checkBox.setOnClickListener(v -> {
            lastCheckedPosition = position;
            selectedData = studentList.get(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return studentList.size();
    }

    /**
     * lastCheckedPosition and selectedData survive the swap. The same index is ticked in the new
     * list if it is still in range, while getSelectedData still returns the old object.
     */
    public void updateList(List<VisitorManagementStudentdata> newStudentList) {
        studentList = newStudentList;
        notifyDataSetChanged();
    }

    /**
     * Finds both child views once when the holder is created; binds only reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewDetails;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewDetails = itemView.findViewById(R.id.textViewDetails);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }

    public VisitorManagementStudentdata getSelectedData() {
        return selectedData;
    }
}
