/*
 * Falls back to a Facebook native ad when a Google native ad fails to load, reusing the same
 * activity, container and label. The placement is fixed to "anMenu", so the chain resolves to the
 * "fb_native_menu" pref and loads it through AdHelper.loadFacebookNative.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansatia.applock.MyApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFailListener extends AdListener{
    private final Activity activity;
    private final FrameLayout container;
    private final TextView label;
    /**
     * A constant rather than a constructor argument, so every instance behaves as the menu
     * placement.
     */
    private final String placement = "anMenu";

    public NativeAdFailListener(Activity activity, FrameLayout container, TextView label){
        this.activity = activity;
        this.container = container;
        this.label = label;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getCode();
        // This placement-to-pref table matches the null-ad branch in AdTaskCallback: "anMenu" maps
        // to "fb_native_menu", "anWelcome" to "fb_native_welcome_scroll" and "asnWelcome" to
        // "fb_native_welcome". "asnExit" and "asnScroll" share "fb_native_exit" and
        // "fb_native_scroll" with their "an" counterparts. An unlisted placement loads nothing and
        // leaves the container and label as they are.
        if(placement.equals("anWelcome")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_welcome_scroll"), placement);
        }else if(placement.equals("anScroll")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_scroll"), placement);
        }else if(placement.equals("anExit")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_exit"), placement);
        }else if(placement.equals("anMenu")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_menu"), placement);
        }else if(placement.equals("anMedium")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_medium"), placement);
        }else if(placement.equals("anBanner")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_banner"), placement);
        }else if(placement.equals("anBannerHome")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_banner_home"), placement);
        }else if(placement.equals("anSmall")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_small"), placement);
        }else if(placement.equals("anSmallHome")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_small_home"), placement);
        }else if(placement.equals("anSmallScroll")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_small_scroll"), placement);
        }else if(placement.equals("anPopup")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_popup"), placement);
        }else if(placement.equals("asnHome")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_home"), placement);
        }else if(placement.equals("asnCommon")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_ads"), placement);
        }else if(placement.equals("asnExit")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_exit"), placement);
        }else if(placement.equals("asnScroll")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_scroll"), placement);
        }else if(placement.equals("asnWelcome")){
            AdHelper.loadFacebookNative(activity, container, label, MyApp.getPref("fb_native_welcome"), placement);
        }
    }

}
