/*
 * List adapter that builds one row per position from parallel arrays of resource IDs: a heading,
 * plus lock, unlock and delete labels and icons. getCount decides how many positions are
 * requested, so each array needs at least that many entries. getView inflates the row layout once
 * per new row, caches its child views in a ViewHolder kept as the view's tag, and refills those
 * views from the arrays on every call.
 */
package app.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansatia.applock.R;

public final class HeadingListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Text arrays hold string resource IDs and icon arrays hold drawable resource IDs, all indexed
     * by list position.
     */
    public final int[] unlockIcons, deleteIcons, headingTexts,
            unlockTexts, lockTexts, lockIcons, deleteTexts;


    public HeadingListAdapter(Context context, int[] headingTexts, int[] lockIcons,
                              int[] lockTexts, int[] unlockIcons, int[] unlockTexts
            , int[] deleteIcons, int[] deleteTexts) {
        this.context = context;
        this.lockTexts = lockTexts;
        this.unlockTexts = unlockTexts;
        this.deleteTexts = deleteTexts;
        this.unlockIcons = unlockIcons;
        this.deleteIcons = deleteIcons;
        this.lockIcons = lockIcons;
        this.headingTexts = headingTexts;
    }


    @Override
    public int getCount() {

        // Each term takes the first array's length, falling back to the second array when the
        // first is null.
        int count = lockTexts != null ? lockTexts.length : headingTexts.length;

        // Terms are combined with bitwise AND, so when all chosen lengths are equal, e.g. 4 & 4 &
        // 4, the count is that length, 4.
        count &= unlockTexts != null ? unlockTexts.length : deleteTexts.length;
        count &= unlockIcons != null ? unlockIcons.length : deleteIcons.length;
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself, boxed as an Integer, because the data lives in the
        // arrays rather than in item objects.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A null convertView means no row is free for reuse. A new one is inflated with
        // attachToRoot false, so the ListView stays in charge of adding it to parent.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.activity_listview, parent, false);

            holder.heading = convertView.findViewById(R.id.heading);
            holder.lockText = convertView.findViewById(R.id.txt_lock);
            holder.deleteText = convertView.findViewById(R.id.delete_txt);
            holder.unlockText = convertView.findViewById(R.id.unlock_txt);
            holder.lockIcon = convertView.findViewById(R.id.lock_icon);
            holder.unlockIcon = convertView.findViewById(R.id.unlock_icon);
            holder.deleteIcon = convertView.findViewById(R.id.delete_icon);

            convertView.setTag(holder);
        } else {
            // Recycled rows carry the ViewHolder stored by setTag, so findViewById runs only once
            // per inflated row.
            holder = (ViewHolder) convertView.getTag();
        }

        // Every view is set on each call because a recycled row still shows the previous
        // position's values. setText(int) and setImageResource resolve resource IDs.
        holder.heading.setText(headingTexts[position]);
        holder.lockText.setText(lockTexts[position]);
        holder.deleteText.setText(deleteTexts[position]);
        holder.unlockText.setText(unlockTexts[position]);
        holder.unlockIcon.setImageResource(unlockIcons[position]);
        holder.deleteIcon.setImageResource(deleteIcons[position]);
        holder.lockIcon.setImageResource(lockIcons[position]);

        return convertView;
    }

    /**
     * Child views of one row, looked up once and reused as long as that row view is recycled.
     */
    public static final class ViewHolder {

        public TextView heading, lockText, deleteText, unlockText;
        public ImageView lockIcon, unlockIcon, deleteIcon;
    }
}
