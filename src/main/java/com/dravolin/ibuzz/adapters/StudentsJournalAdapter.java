/*
 * Shows a fixed list of ten names in students_journal_item rows. Only the name text is bound; the
 * image and posts views are found but left as inflated. The row count and each bound name come
 * from tempStudents, while students holds a second copy of the same names that this class never
 * reads.
 */
package com.dravolin.ibuzz.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravolin.ibuzz.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;

public class StudentsJournalAdapter  extends BaseAdapter {

    /**
     * Backs both getCount and getView, so changing it changes what the list shows after a notify.
     */
    public ArrayList<String> tempStudents = new ArrayList<>(Arrays.asList("Amar", "Akbar", "Anthony", "Vikram Rathore", "Sneha", "Shoib", "Parminder", "Joshua", "Stuart", "Rocky"));
    public ArrayList<String> students = new ArrayList<>(Arrays.asList("Amar", "Akbar", "Anthony", "Vikram Rathore", "Sneha", "Shoib", "Parminder", "Joshua", "Stuart", "Rocky"));
    private Context context;

    public StudentsJournalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return tempStudents.size();
    }

    /**
     * getItem and getItemId return fixed values; the data is reachable only through the public
     * lists.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public static class ViewHolder {
        RoundedImageView userImage;
        TextView posts;
        TextView studentName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // set resources
        Resources res = context.getResources();

        // data and view holder
        StudentsJournalAdapter.ViewHolder holder;



        // New rows find their children once and keep them in the holder, and recycled rows reuse
        // it. Both paths set the name, since a recycled row still shows the name from its earlier
        // position.
        if (convertView == null) {
            holder = new StudentsJournalAdapter.ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.students_journal_item, parent, false);
            holder.userImage = convertView.findViewById(R.id.album_image);
            holder.posts = convertView.findViewById(2131296475);
            holder.studentName = convertView.findViewById(2131297716);
            // String.valueOf shows a null entry as the text "null" instead of throwing.
            holder.studentName.setText(String.valueOf(tempStudents.get(position)));
            convertView.setTag(holder);
        } else {
            holder = (StudentsJournalAdapter.ViewHolder) convertView.getTag();
            holder.studentName.setText(String.valueOf(tempStudents.get(position)));
        }
        return convertView;


    }
}
