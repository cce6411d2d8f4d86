/*
 * InMobi banner listener that reacts to one event only: when the banner fails to load, the
 * placeholder text and the banner container are both removed from the layout. Success, fetch and
 * display events just call the base class, so the text view stays visible after a successful load.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;


public final class InMobiBannerStatusListener extends BannerAdEventListener
{

    public final TextView textView;

    public final FrameLayout container;

    public InMobiBannerStatusListener(TextView textView, FrameLayout container)
    {
        super();
        this.textView = textView;
        this.container = container;
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo)
    {

        super.onAdLoadSucceeded(inMobiBanner, adMetaInfo);
    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus status)
    {

        // Only a load failure changes views here; onAdFetchFailed leaves them as they are.
        super.onAdLoadFailed(inMobiBanner, status);

        textView.setVisibility(View.GONE);

        // GONE, so the container gives up its space in the layout.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdFetchSuccessful(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo)
    {

        super.onAdFetchSuccessful(inMobiBanner, adMetaInfo);
    }

    @Override
    public void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus status)
    {

        super.onAdFetchFailed(inMobiBanner, status);
    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner)
    {

        super.onAdDisplayed(inMobiBanner);
    }
}
