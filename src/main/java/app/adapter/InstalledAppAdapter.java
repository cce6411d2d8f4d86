/*
 * Shows installed packages, each as a row with the label and icon read through the PackageManager.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansatia.applock.R;

import java.util.ArrayList;

public final class InstalledAppAdapter extends ArrayAdapter<PackageInfo> {
    public InstalledAppAdapter(Context context, ArrayList list) {
        super(context, R.layout.select_applist_item, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a fresh row on every call, ignoring the recycled view, and loads the label and
        // icon from the package's ApplicationInfo each time.
        View itemView = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.select_applist_item, viewGroup, false);
        TextView textView = itemView.findViewById(R.id.text_app_name);
        textView.setText(getItem(position).applicationInfo.loadLabel(getContext().getPackageManager()).toString());
        Drawable loadIcon = getItem(position).applicationInfo.loadIcon(getContext().getPackageManager());
        ((ImageView) itemView.findViewById(R.id.image_app_icon)).setImageDrawable(loadIcon);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the gap between the text and its compound
        // drawables is 12dp converted to pixels for this screen.
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(1, 12.0f, getContext().getResources().getDisplayMetrics()));
        return itemView;
    }
}
