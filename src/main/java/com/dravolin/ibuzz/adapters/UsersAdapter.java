/*
 * Binds Realm User records to user_list_item rows showing name, class name and avatar. As in
 * PostsListAdapter, resources and the inflater come from a static context that must be set before
 * the list draws. Child views are cached in a ViewHolder stored as each row's tag.
 */
package com.dravolin.ibuzz.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

public class UsersAdapter extends RealmBaseAdapter<User> implements ListAdapter {

    /**
     * Static, so one context serves every instance. If it is still null, getView throws on its
     * first line.
     */
    public static Context context;

    public UsersAdapter(@Nullable OrderedRealmCollection<User> data) {
        super(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // set resources
        Resources res = context.getResources();

        // data and view holder
        ViewHolder holder;

        User user;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.user_list_item, parent, false);

            holder.userImage = convertView.findViewById(R.id.album_image);
            holder.userName = convertView.findViewById(2131297716);
            holder.className = convertView.findViewById(2131296475);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // adapterData is null when the adapter was built with null data; the row is then returned
        // as inflated, without data.
        if (null != adapterData) {
            user = adapterData.get(position);

            holder.userName.setText(user.getName());

            holder.className.setText(user.getClassName());

            // The default image is set directly only when the user has no avatar. With one,
            // Picasso's placeholder covers the wait for the download.
            boolean imageLoaded = false;
            if (user.hasAvatar()) {
                Picasso.get().load(user.getAvatarUrl()).placeholder(R.drawable.default_avatar).into(holder.userImage);
                imageLoaded = true;
            }
            if (!imageLoaded) {
                holder.userImage.setImageResource(R.drawable.default_avatar);
            }
        }

        return convertView;
    }

    /**
     * Holds the three child views found once per inflated row, reused when ListView recycles that
     * row.
     */
    public static class ViewHolder {

        TextView userName;
        TextView className;
        RoundedImageView userImage;
    }
}
