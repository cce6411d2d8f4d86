/*
 * Supplies ViewPager pages, one for each intruder record, each showing the full photo and a
 * combined date-time string. instantiateItem inflates the page, adds it to the container and
 * returns the view itself as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes the view again. The list is the caller's own, not a copy.
 */
package app.intruder.ui;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansatia.applock.R;
import com.lansatia.applock.model.Intruder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

public final class IntruderPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<Intruder> intruders;
    public final PackageManager packageManager;

    public IntruderPagerAdapter(Context context, ArrayList<Intruder> arrayList) {
        this.context = context;
        this.intruders = arrayList;
        this.packageManager = context.getPackageManager();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.intruder_item, viewGroup, false);
        // Unlike the list rows, no size override is set here. GIFs stay still and a failed load
        // shows the app icon.
        Glide.with(this.context).load(this.intruders.get(position).getFilePath())
                .apply(((RequestOptions) new RequestOptions().set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).error(R.drawable.ic_app_icon))
                .into((ImageView) inflate.findViewById(R.id.alertImage));
        Date date = new Date(this.intruders.get(position).getTime());
        // Date and 24-hour time share one line, in the default time zone.
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        ((TextView) inflate.findViewById(R.id.timeText)).setText(format.format(date));
        // A package that is not installed is logged, and the page is still built.
        try {
            PackageItemInfo applicationInfo = this.packageManager.getApplicationInfo(this.intruders.get(position).getAppPackageName(), 0);
            applicationInfo.loadIcon(this.packageManager);
            applicationInfo.loadIcon(this.packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // ViewPager requires instantiateItem to add the page to the container itself.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final int getCount() {
        return this.intruders.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
