/*
 * Receives a loaded native ad and shows its headline and icon, either in a wallet list row or,
 * when no holder is given, in two standalone views. The ad is kept in the shared
 * StorageUtils.nativeAd field, and any earlier ad there is destroyed first, so only one ad at a
 * time is held.
 */
package app.storage;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallet.adapter.WalletTypeAdapter;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final WalletTypeAdapter.WalletTypeViewHolder holder;
    public final ImageView iconView;
    public final TextView headlineView;

    public NativeAdLoadedListener(Activity activity, WalletTypeAdapter.WalletTypeViewHolder holder, ImageView iconView, TextView headlineView) {
        this.activity = activity;
        this.holder = holder;
        this.iconView = iconView;
        this.headlineView = headlineView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // If the activity is destroyed, finishing or changing configuration, the new ad is
        // destroyed at once and is neither shown nor stored.
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            if (StorageUtils.nativeAd != null) {
                StorageUtils.nativeAd.destroy();
            }
            StorageUtils.nativeAd = nativeAd;
            try {
                if (holder != null) {
                    holder.titleView.setText(nativeAd.getHeadline());
                    holder.iconView.setImageDrawable(StorageUtils.nativeAd.getIcon().getDrawable());
                } else {
                    iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                    headlineView.setText(StorageUtils.nativeAd.getHeadline());
                }
            } catch (Exception e) {
                // Failures while filling the views, such as an ad without an icon, are only
                // printed, and the ad stays stored.
                e.printStackTrace();
            }
        } else {
            nativeAd.destroy();
        }
    }
}
