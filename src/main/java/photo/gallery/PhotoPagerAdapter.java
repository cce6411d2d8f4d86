/*
 * Pages through hidden photos, building a zoomable SubsamplingScaleImageView for each page on
 * demand and removing it when the pager destroys that page. The page view is itself the key object
 * the pager tracks. Tapping a page shows the PhotoPagerActivity's action layout and reschedules
 * its hide task, so the context must be that activity.
 */
package photo.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.splash.MiscUtils;
import androidx.viewpager.widget.PagerAdapter;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.photoMovieVault.PhotoPagerActivity;

import java.util.ArrayList;

public final class PhotoPagerAdapter extends PagerAdapter {
    public final ArrayList<HidePhoto> photos;
    public final Context context;

    public PhotoPagerAdapter(Context context, ArrayList<HidePhoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final SubsamplingScaleImageView view = new SubsamplingScaleImageView(context);
        String path = photos.get(position).getNewPathUrl();
        // A photo without a path fails here with a NullPointerException.
        if (path == null) {
            throw new NullPointerException("Uri must not be null");
        }
        // Paths without a scheme are treated as local files
        if (!path.contains("://")) {
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            path = MiscUtils.concatPair("file:///", path);
        }
        view.setImage(ImageSource.uri(Uri.parse(path)));
        view.setOnClickListener(v -> {
            ((PhotoPagerActivity) context).actionLayout.setVisibility(View.VISIBLE);
            PhotoPagerActivity activity = (PhotoPagerActivity) context;
            if (activity.actionLayout.getVisibility() == View.VISIBLE) {
                // The pending hide task is removed first, so repeated taps restart the 3000 ms
                // countdown instead of stacking several hides.
                activity.handler.removeCallbacks(activity.hideTask);
                activity.handler.postDelayed(activity.hideTask, 3000L);
            }
        });
        // Tags each page with its position, for example "view_tag2" for the third page.
        view.setTag("view_tag" + position);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((SubsamplingScaleImageView) view);
    }
}
