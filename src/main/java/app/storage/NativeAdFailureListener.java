/*
 * Hides the wallet list row kept for a native ad when the ad fails to load, so no empty slot
 * remains; with no holder it does nothing beyond the base listener.
 */
package app.storage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.wallet.adapter.WalletTypeAdapter;

public final class NativeAdFailureListener extends AdListener {
    public final WalletTypeAdapter.WalletTypeViewHolder holder;

    public NativeAdFailureListener(WalletTypeAdapter.WalletTypeViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        RecyclerView.ViewHolder viewHolder = holder;
        if (viewHolder != null) {
            // GONE rather than INVISIBLE, so the row takes no space.
            viewHolder.itemView.setVisibility(View.GONE);
        }
    }
}
