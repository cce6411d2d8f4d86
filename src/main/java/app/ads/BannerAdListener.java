/*
 * Behaves the same way as AdViewVisibilityListener for an AdMob banner. A loaded ad removes the
 * placeholder text view, and a failed load removes both the text view and the container with GONE,
 * so the layout closes the gap. The remaining callbacks only defer to AdListener.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener
{

    public final TextView textView;

    public final FrameLayout container;

    public BannerAdListener(TextView textView, FrameLayout container)
    {
        super();
        this.textView = textView;
        this.container = container;
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();

        textView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError)
    {
        super.onAdFailedToLoad(adError);

        // Both views are hidden on failure, unlike on load, where the container is left untouched.
        textView.setVisibility(View.GONE);

        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed()
    {
        super.onAdClosed();
    }

    @Override
    public void onAdImpression()
    {
        super.onAdImpression();
    }

    @Override
    public void onAdClicked()
    {
        super.onAdClicked();
    }

    @Override
    public void onAdOpened()
    {
        super.onAdOpened();
    }
}
