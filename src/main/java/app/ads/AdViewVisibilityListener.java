/*
 * Keeps an AdMob banner's placeholder views in step with the load result. Once an ad loads, the
 * text view is removed from the layout. If loading fails, both the text view and the banner
 * container are removed. The other events only pass through to the base class.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdViewVisibilityListener extends AdListener
{

    public final TextView textView;

    public final FrameLayout container;

    public AdViewVisibilityListener(TextView textView, FrameLayout container)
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

        textView.setVisibility(View.GONE);

        // GONE rather than INVISIBLE, so the empty container takes no space in the layout.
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
