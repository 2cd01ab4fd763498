/*
 * Lists sibling records from a plain List<FEEUserData>, showing each linked User's full name,
 * class name and avatar in a user_view row. getCount follows the list size, and getView reads the
 * User at the same position. getItem and getItemId return fixed values, so callers reach the
 * records through dataSourceArray.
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
import com.dravolin.ibuzz.apis.interfaces.fee.FEEUserData;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SiblingAdapter extends BaseAdapter {


   /**
    * The constructor replaces this with the caller's list by reference, so later changes to that
    * list appear once the adapter is notified.
    */
   public  List<FEEUserData> dataSourceArray = new ArrayList<>();
    private Context context;

    public SiblingAdapter(Context context, List<FEEUserData> dataSourceArray) {

        this.dataSourceArray = dataSourceArray;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataSourceArray.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class ViewHolder {
        TextView name;
        TextView className;
        RoundedImageView childImage;



    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Resources res = context.getResources();
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout_ attributes on the row's root are not
            // applied.
            convertView = inflater.inflate(R.layout.user_view, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Child lookups run on every bind, for new and recycled rows alike, and refill the holder
        // each time.
        holder.name =  convertView.findViewById(2131297716);
        holder.className=convertView.findViewById(2131296475);
        holder.childImage=convertView.findViewById(R.id.album_image);
        User user=dataSourceArray.get(position).getUser();
        // Shows first and last name joined by one space; the class line comes from the same User.
        holder.name.setText(user.getFirstName()+" "+user.getLastName());
        holder.className.setText(dataSourceArray.get(position).getUser().getClassName());
        // Rows without an avatar get the default image directly. With one, Picasso shows the
        // default as a placeholder until the URL loads.
        if(user.hasAvatar()) {
            Picasso.get().load(user.getAvatarUrl()).placeholder(R.drawable.default_avatar).into(holder.childImage);
        }else {
            holder.childImage.setImageResource(R.drawable.default_avatar);
        }
        return convertView;
    }
}
