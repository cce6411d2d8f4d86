/*
 * Adjusts a banner's label and container when an AdMob load finishes. A successful load hides only
 * the label, and a failed load hides both. The other callbacks only call the base class.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerVisibilityListener extends AdListener {
    public final TextView label;
    public final FrameLayout container;

    public BannerVisibilityListener(TextView textView, FrameLayout frameLayout) {
        super();
        this.label = textView;
        this.container = frameLayout;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Both views are hidden on failure so the empty container is not shown; INVISIBLE still
        // keeps the space they take in the layout.
        label.setVisibility(View.INVISIBLE);
        container.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // On success only the label is hidden, and the container's visibility is left unchanged.
        label.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }
}
