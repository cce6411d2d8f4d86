/*
 * Shows a RecyclerView list of stored intruder records, each with its photo, capture date and
 * time. onBindViewHolder fills an IntruderViewHolder from the record at that position. It attaches
 * an IntruderItemClickListener that opens the details and an IntruderDeleteClickListener that
 * removes the record. The delete listener uses the shared dao, keeps its confirmation in the
 * dialog field and removes entries from intruders, so that list is the one source of rows.
 */
package app.intruder.ui;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lansatia.applock.R;
import com.lansatia.applock.model.Intruder;
import com.j256.ormlite.dao.Dao;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

public final class IntruderAdapter extends RecyclerView.Adapter {
    public final Context context;
    public AlertDialog dialog;
    public final Dao<Intruder, Integer> dao;
    public final int itemHeight;
    public final PackageManager packageManager;
    public ArrayList<Intruder> intruders = new ArrayList<>();

    public IntruderAdapter(Context context, ArrayList<Intruder> arrayList, Dao<Intruder, Integer> dao) {
        this.context = context;
        // The caller's list itself is stored, so removals made here are seen by the caller too.
        this.intruders = arrayList;
        this.itemHeight = context.getResources().getDimensionPixelSize(R.dimen.gallery_item_height);
        this.dao = dao;
        this.packageManager = context.getPackageManager();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IntruderViewHolder intruderViewHolder = (IntruderViewHolder) viewHolder;
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(this.intruders.get(position).getFilePath());
        // Glide decodes each image scaled into an itemHeight square. GIFs are shown still, and a
        // failed load shows the app icon drawable instead.
        RequestOptions options = (RequestOptions) new RequestOptions().override(this.itemHeight, this.itemHeight);
        requestBuilder.apply(((RequestOptions) options.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).error(R.drawable.ic_app_icon)).listener(new DrawableTarget()).into(intruderViewHolder.alertImage);
        // getTime is read as epoch milliseconds. It is printed in the default time zone as a date
        // line and a 24-hour time line.
        Date date = new Date(this.intruders.get(position).getTime());
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        intruderViewHolder.dateText.setText(dateFormat.format(date));
        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        intruderViewHolder.timeText.setText(timeFormat.format(date));
        // If the record's package is no longer installed, the exception is logged and the row
        // still binds.
        try {
            PackageItemInfo applicationInfo = this.packageManager.getApplicationInfo(this.intruders.get(position).getAppPackageName(), 0);
            applicationInfo.loadIcon(this.packageManager);
            applicationInfo.loadIcon(this.packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both listeners capture the position at bind time. They stay correct after a removal only
        // because the delete path rebinds every row.
        intruderViewHolder.intruderLayout.setOnClickListener(new IntruderItemClickListener(this, position));
        intruderViewHolder.deleteButton.setOnClickListener(new IntruderDeleteClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new IntruderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.intruder_items_layout, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.intruders.size();
    }

    public final class IntruderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView alertImage;
        public final TextView dateText;
        public final ImageView deleteButton;
        public final RelativeLayout intruderLayout;
        public final TextView timeText;

        public IntruderViewHolder(View view) {
            super(view);
            this.dateText = view.findViewById(R.id.text_date);
            this.alertImage = view.findViewById(R.id.alertImage);
            this.deleteButton = view.findViewById(R.id.intru_delete);
            this.timeText = view.findViewById(R.id.timeText);
            this.intruderLayout = view.findViewById(R.id.intruderLayout);
        }
    }
}
