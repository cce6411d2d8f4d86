/*
 * Shows the navigation drawer's rows from a fixed DrawerModel array and runs the action for a
 * tapped row. Binding sets each row's icon, name and optional version text. The click listener,
 * attached once per holder, reads the holder's adapter position and casts the context to
 * MainActivity to reach its drawer layout and helpers. Positions 0 to 4 map to feedback mail,
 * rating, sharing, more apps and closing the drawer, so the array order has to line up with those
 * branches.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.AdsListActivity;
import com.lansatia.applock.MainActivity;
import com.lansatia.applock.R;
import com.lansatia.applock.SplashActivity;
import com.lansatia.applock.model.DrawerModel;

public final class DrawerAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The same row layout is inflated for every view type.
     */
    public int layoutId = R.layout.navigation_drawer_row;
    public DrawerModel[] item;
    public MainActivity.DrawerItemListener host;

    public DrawerAdapter(Context context, DrawerModel[] item , MainActivity.DrawerItemListener host) {
        this.context = context;
        this.item = item;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrawerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        // item must be non-null; a null array throws NullPointerException here.
        return item.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawerViewHolder vh = (DrawerViewHolder) holder;
        DrawerModel item2 = item[position];
        vh.iconView.setImageResource(item2.icon);
        vh.nameView.setText(item2.name);
        // The version line is hidden when versionInfo is null, because a recycled holder may still
        // carry text from an earlier row.
        if (item2.versionInfo != null){
                vh.versionView.setVisibility(View.VISIBLE);
                vh.versionView.setText(item2.versionInfo);
        } else {
                vh.versionView.setVisibility(View.GONE);
        }
    }

    public final class DrawerViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView versionView;
        public ImageView iconView;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.imageViewIcon);
            nameView = itemView.findViewById(R.id.textViewName);
            versionView = itemView.findViewById(R.id.versionInfoText);
            TextView newText = itemView.findViewById(R.id.tv_ads);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION (-1) is returned when the holder is not bound, which matches no
                    // branch below, so the tap does nothing; the cast throws unless context is a
                    // MainActivity.
                    int pos = getAbsoluteAdapterPosition();
                    MainActivity activity = (MainActivity) context;
                    for (int i = 0; i < activity.drawerList.getChildCount(); i++) {
                        activity.drawerList.getChildAt(i).getResources().getColor(android.R.color.white);
                    }

                    if (pos == 0) {
                        // Feedback mail with device details
                        String packageLine = "\n PACKAGE NAME: " + activity.getPackageName();
                        String apiLine = "\n OS API Level: " + Build.VERSION.SDK;
                        String modelLine = "\n Model : " + Build.MODEL + " (" + Build.PRODUCT + ")";
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("message/rfc822");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@exampledev.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT,
                                activity.getResources().getString(R.string.app_name));
                        String body = "Device Info:-\n" + packageLine + "\n" + apiLine + "\n"
                                + "\n VERSION: 1.22" + "\n" + modelLine;
                        intent.putExtra(Intent.EXTRA_TEXT, body);
                        try {
                            // With no matching activity the exception is ignored and the drawer
                            // still closes.
                            activity.startActivity(Intent.createChooser(intent, "Send mail..."));
                        } catch (ActivityNotFoundException e) {
                        }
                        activity.drawerLayout.closeDrawers();
                    } else if (pos == 1) {
                        activity.rateApp();
                        activity.drawerLayout.closeDrawers();
                    } else if (pos == 2) {
                        // Plain-text share of the share1 string followed by a store link built
                        // from the package name.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share1)
                                + Uri.parse("http://play.google.com/store/apps/details?id="
                                + activity.getPackageName()));
                        intent.setType("text/plain");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        activity.startActivity(intent);
                        activity.drawerLayout.closeDrawers();
                    } else if (pos == 3) {
                        // Opens the in-app list only when SplashActivity holds at least one entry
                        // and its showMoreAppScreen flag is set; otherwise it opens the developer
                        // page externally.
                        if (SplashActivity.moreApps.size() > 0 && SplashActivity.showMoreAppScreen) {
                            Intent intent = new Intent(activity, AdsListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            activity.startActivity(intent);
                        } else {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=exampledev");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // These flags launch the viewer as a separate document task that is
                            // not kept in the back history.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // If no app handles the flagged intent, the same address is
                                // retried without flags and a second failure is ignored; this
                                // branch leaves the drawer open.
                                try {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/developer?id=exampledev")));
                                } catch (ActivityNotFoundException e2) {
                                }
                            }
                        }
                    } else if (pos == 4) {
                        // The last handled entry only closes the drawer.
                        activity.drawerLayout.closeDrawers();
                    }

                }
            });
        }
    }

}
