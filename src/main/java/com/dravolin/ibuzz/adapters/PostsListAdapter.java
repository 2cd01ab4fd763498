/*
 * Binds Realm-backed posts into list rows. getView inflates post_list_item only when no recycled
 * view is given, caches the child views in a ViewHolder stored as the row's tag, then fills name,
 * avatar, text, group, timestamp and read state from the Post at that position. Every resource and
 * inflater lookup goes through the static context, so it must be assigned before any row is drawn.
 * toRelative and getTimesAgo format an elapsed time with the times table, which getView builds
 * only while inflating a fresh row, so they need at least one inflated row first.
 */
package com.dravolin.ibuzz.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravolin.ibuzz.R;
import com.dravolin.ibuzz.entities.dravolin.Post;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.dravolin.ibuzz.helpers.Utilities;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PostsListAdapter  extends RealmBaseAdapter<Post> implements ListAdapter{

    public static final String TAG = "PostsListAdapter";

    /**
     * Static, so one context serves every instance. If it is still null, getView throws on its
     * first line.
     */
    public static Context context;
    /**
     * Unit table, largest first, mapping a localized unit label to its length in milliseconds (a
     * month is 30 days, a year 365). LinkedHashMap keeps insertion order, so toRelative tries
     * years before months. It is rebuilt on every new inflation.
     */
    public Map<String, Long> times;
    private String groupType;

    public PostsListAdapter(@Nullable OrderedRealmCollection<Post> data) {
        super(data);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // set resources
        Resources res = context.getResources();

        // data and view holder
        ViewHolder holder;

        Post post;
        User owner;

        // Only a brand new row inflates and looks up its children; a recycled convertView reuses
        // the holder kept in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false: parent only supplies layout params, and the ListView adds the
            // row itself.
            convertView = inflater.inflate(R.layout.post_list_item, parent, false);

            times = new LinkedHashMap<>();
            times.put(context.getResources().getString(R.string.year),    TimeUnit.DAYS.toMillis(365));
            times.put(context.getResources().getString(R.string.month),   TimeUnit.DAYS.toMillis(30));
            times.put(context.getResources().getString(R.string.week),    TimeUnit.DAYS.toMillis(7));
            times.put(context.getResources().getString(R.string.day),     TimeUnit.DAYS.toMillis(1));
            times.put(context.getResources().getString(R.string.hour),    TimeUnit.HOURS.toMillis(1));
            times.put(context.getResources().getString(R.string.minute),  TimeUnit.MINUTES.toMillis(1));
            times.put(context.getResources().getString(R.string.second),  TimeUnit.SECONDS.toMillis(1));

            holder.posterName = convertView.findViewById(R.id.poster_name);
            holder.when = convertView.findViewById(R.id.when);
            holder.postText = convertView.findViewById(R.id.post_text);
            holder.groupName = convertView.findViewById(R.id.group_name);
            holder.userImage = convertView.findViewById(R.id.album_image);
            holder.unReadIcon = convertView.findViewById(R.id.unread_icon);
            holder.attachmentsIcon = convertView.findViewById(R.id.attachment_icon);
            holder.group_type_dot= convertView.findViewById(R.id.dot_group_type);
            holder.imp_star=convertView.findViewById(R.id.imp_icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind data
        if (null != adapterData) {
            // adapterData is the Realm collection passed to the constructor, indexed directly by
            // position.
            post = adapterData.get(position);
            owner = post.getOwner();
            // Any priority other than the string "0" shows the star. Both branches set visibility
            // because a recycled row keeps the previous post's state.
            if(post.getOwner().getPriority().equals("0")){

                holder.imp_star.setVisibility(View.GONE);
            }else{
                holder.imp_star.setVisibility(View.VISIBLE);

            }
            // Cleared for each row so a recycled row never inherits the previous post's group
            // type. If the group lookup throws, it stays null and the dot is hidden.
            groupType = null;
            try {

                groupType=post.getGroup().getGroup_type();
            }catch (Exception e)
            {

            }
            if(groupType!=null)

            {
                holder.group_type_dot.setVisibility(View.VISIBLE);
                // subjectwise and classwise each get their own dot; any other non-null type falls
                // back to the schoolwise dot.
                if (groupType.equals("subjectwise")) {

                    holder.group_type_dot.setBackground(context.getResources().getDrawable(R.drawable.subjectwise_dot));
                } else if (groupType.equals("classwise")) {
                    holder.group_type_dot.setBackground(context.getResources().getDrawable(R.drawable.classwise_dot));
                } else {

                    holder.group_type_dot.setBackground(context.getResources().getDrawable(R.drawable.schoolwise_dot));

                }
            }else {
                holder.group_type_dot.setVisibility(View.GONE);
            }

            boolean hasAttachments = post.hasAttachments();

            holder.posterName.setText(owner.getName());

            if (owner.hasAvatar()) {
                Picasso.get().load(owner.getAvatarUrl()).placeholder(R.drawable.default_avatar).into(holder.userImage);
            } else {
                // Cancelling first stops an avatar load still pending for this recycled view from
                // replacing the default image later.
                Picasso.get().cancelRequest(holder.userImage);
                holder.userImage.setImageResource(R.drawable.default_avatar);
            }

            holder.postText.setText(Utilities.stripHtmlAndSpecialCharacters(post.getText()));

            try {
                holder.groupName.setText(post.getGroup().getName());
            }

            catch (Exception e){
                // Just incase the group is somehow null; a recycled row must not keep the last name.
                holder.groupName.setText("");
            }
            // The stored string is shown as is; getView does not call the relative-time helpers
            // below.
            holder.when.setText(post.getOn());

            // Each branch sets the icon, the colour and the weight, so a recycled row never keeps
            // the other state. INVISIBLE keeps the icon's space in the layout, unlike GONE used
            // for the attachment icon.
            if (!post.isRead()) {
                // Set unread
                holder.unReadIcon.setVisibility(View.VISIBLE);
                holder.when.setTextColor(ContextCompat.getColor(context, R.color.accent));
                holder.when.setTypeface(null, Typeface.BOLD);
            } else {
                // Set read
                holder.unReadIcon.setVisibility(View.INVISIBLE);
                holder.when.setTextColor(ContextCompat.getColor(context, R.color.secondary_text));
                holder.when.setTypeface(null, Typeface.NORMAL);
            }

            holder.attachmentsIcon.setVisibility(hasAttachments ? View.VISIBLE : View.GONE);

        }

        return convertView;
    }


    /**
     * Holds the child views found once per inflated row and is attached to that row as its tag.
     */
    public static class ViewHolder {
        TextView posterName;
        TextView when;
        TextView postText;
        TextView groupName;
        RoundedImageView userImage;
        ImageView unReadIcon;
        ImageView attachmentsIcon;
        TextView group_type_dot;
        ImageView imp_star;
    }

    /**
     * Walks the unit table in order, takes as many whole units as fit, subtracts them, and stops
     * once maxLevel units have been written. For example, with maxLevel 2 and 90,061,000 ms,
     * years, months and weeks give 0. The day unit gives 1 and leaves 3,661,000, the hour unit
     * gives 1 and leaves 61,000, and the loop stops. The trailing comma is then dropped and the
     * ago string appended.
     */
    public String toRelative(long duration, int maxLevel) {
        StringBuilder res = new StringBuilder();
        int level = 0;
        for (Map.Entry<String, Long> time : times.entrySet()) {
            long timeDelta = duration / time.getValue();
            if (timeDelta > 0) {
                res.append(timeDelta)
                        .append(" ")
                        .append(time.getKey())
                        .append(timeDelta > 1 ? "s" : "")
                        .append(", ");
                duration -= time.getValue() * timeDelta;
                level++;
            }
            // The test uses exact equality, so a negative maxLevel never stops the loop early. A
            // maxLevel of 0 stops it only if the first unit added nothing.
            if (level == maxLevel) {
                break;
            }
        }
        // The result is empty when the duration is under one second, zero or negative. That case
        // returns a fixed English phrase rather than resource strings.
        if ("".equals(res.toString())) {
            return "0 seconds ago";
        } else {
            // Removes the ", " left after the last appended unit.
            res.setLength(res.length() - 2);
            res.append(" " + context.getResources().getString(R.string.ago));
            return res.toString();
        }
    }

    /**
     * Measures from startDate to endDate. A start later than the end gives a negative duration,
     * and so the zero phrase.
     */
    public String toRelative(Date startDate, Date endDate, int maxLevel) {
        return toRelative(endDate.getTime() - startDate.getTime(), maxLevel);
    }

    /**
     * Gives the single coarsest unit elapsed since date, measured against the current clock.
     */
    public String getTimesAgo(Date date) {

        return toRelative(date, new Date(), 1);
    }
}
