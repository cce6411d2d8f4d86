/*
 * Reacts to the InMobi banner's fetch and load events and hides the placeholder views depending on
 * which event fires. A successful load with meta info hides the text but keeps its space. A failed
 * fetch removes the text. A failed load hides both the text and the container while keeping their
 * space. The single-argument onAdLoadSucceeded and the other events only call the base class.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

public final class InMobiBannerVisibilityListener extends BannerAdEventListener
{

    public final TextView textView;

    public final FrameLayout container;

    public InMobiBannerVisibilityListener(TextView textView, FrameLayout container)
    {
        super();
        this.textView = textView;
        this.container = container;
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo)
    {
        super.onAdLoadSucceeded(inMobiBanner, adMetaInfo);


        // Only this two-argument onAdLoadSucceeded hides the text; the one-argument overload below
        // leaves it alone.
        textView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdFetchSuccessful(InMobiBanner inMobiBanner, AdMetaInfo info)
    {
        super.onAdFetchSuccessful(inMobiBanner, info);

    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner)
    {
        super.onAdLoadSucceeded(inMobiBanner);

    }

    @Override
    public void onUserLeftApplication(InMobiBanner inMobiBanner)
    {
        super.onUserLeftApplication(inMobiBanner);

    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner)
    {
        super.onAdDisplayed(inMobiBanner);

    }

    @Override
    public void onAdDismissed(InMobiBanner inMobiBanner)
    {
        super.onAdDismissed(inMobiBanner);

    }

    @Override
    public void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus status)
    {
        super.onAdFetchFailed(inMobiBanner, status);


        // GONE here but INVISIBLE on a load failure, so a failed fetch collapses the text view's
        // space while the container stays visible.
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus status)
    {
        super.onAdLoadFailed(inMobiBanner, status);


        textView.setVisibility(View.INVISIBLE);

        container.setVisibility(View.INVISIBLE);
    }
}
