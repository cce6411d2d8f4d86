/*
 * Unity banner listener that hides the placeholder text when the banner loads, and hides both the
 * text and its layout when loading fails. Clicks and leaving the app are ignored.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class BannerListener implements BannerView.IListener
{

    public final TextView textView;

    public final FrameLayout layout;

    public BannerListener(TextView textView, FrameLayout layout)
    {
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public final void onBannerLoaded(final BannerView bannerAdView)
    {

        // INVISIBLE, not GONE: the view keeps its space in the layout, unlike in the AdMob
        // listeners, which remove it.
        textView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onBannerClick(final BannerView bannerAdView)
    {
    }

    @Override
    public final void onBannerFailedToLoad(final BannerView bannerAdView, final BannerErrorInfo errorInfo)
    {
        textView.setVisibility(View.INVISIBLE);

        layout.setVisibility(View.INVISIBLE);

    }

    @Override
    public final void onBannerLeftApplication(final BannerView bannerAdView)
    {
    }
}
