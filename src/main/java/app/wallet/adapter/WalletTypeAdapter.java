/*
 * Builds the wallet category list. Each WalletTypes entry becomes a row with its name and icon,
 * and tapping a row opens the matching view-details screen through AdHelper's
 * interstitial-then-navigate call. When the network was reachable at construction, one banner-ad
 * row sits at position 8, so getItemCount, getItemViewType and toWalletIndex all shift later
 * positions by one from the same stored flag. onCreateViewHolder picks the layout by view type,
 * and onBindViewHolder either fills a banner slot or binds a category row. The entry at index 15,
 * if present, gets native-ad views instead of a plain row.
 */
package app.wallet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.storage.StorageUtils;

import com.lansatia.applock.MyApp;
import com.lansatia.applock.R;
import com.lansatia.applock.model.walletModels.WalletTypes;
import com.lansatia.applock.wallet.ViewAtmDetailActivity;
import com.lansatia.applock.wallet.ViewBankAccountDetailActivity;
import com.lansatia.applock.wallet.ViewBusinessCardDetailActivity;
import com.lansatia.applock.wallet.ViewBusinessInfoDetailActivity;
import com.lansatia.applock.wallet.ViewCreditCardDetailActivity;
import com.lansatia.applock.wallet.ViewEcommerceDetailActivity;
import com.lansatia.applock.wallet.ViewEmailAccountDetailActivity;
import com.lansatia.applock.wallet.ViewGeneralPurposeDetailActivity;
import com.lansatia.applock.wallet.ViewHealthAndHygieneDetailActivity;
import com.lansatia.applock.wallet.ViewIdCardDetailActivity;
import com.lansatia.applock.wallet.ViewInsuranceDetailActivity;
import com.lansatia.applock.wallet.ViewLicenseDetailActivity;
import com.lansatia.applock.wallet.ViewPassportDetailActivity;
import com.lansatia.applock.wallet.ViewSocialNetworkDetailActivity;
import com.lansatia.applock.wallet.ViewWebAccountDetailActivity;

import java.util.ArrayList;
import java.util.List;

public final class WalletTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, and its order decides which screen each row opens, because the click
     * switch goes by index, not by entry content.
     */
    public final List<WalletTypes> walletTypes;
    /**
     * Used as the Intent context, as the ad host and for the connectivity check made at bind time.
     */
    public final Activity activity;
    /**
     * The connectivity snapshot is taken once in the constructor, so if the network comes or goes
     * later, the ad row is added or removed only when a new adapter is built.
     */
    private final boolean networkAvailable;
    
    public WalletTypeAdapter(Activity activity, ArrayList<WalletTypes> arrayList) {
        this.walletTypes = arrayList;
        this.activity = activity;
        this.networkAvailable = StorageUtils.isNetworkAvailable(activity);
    }
    
    // Maps an adapter position to a wallet type index, skipping the ad slot at position 8.
    public int toWalletIndex(int n) {
        // Count, view type and this mapping share the connectivity state taken when the adapter
        // was created, so they always agree.
        if (networkAvailable) {
            // Positions 0 to 7 come before the ad and need no shift, and position 8 is the ad row
            // itself, which is never bound as an entry.
            if (n <= 8) return n;
            // Positions after the ad move back one: position 9 gives index 8, and position 16
            // gives index 15.
            n--;
        }
        // Without the ad row, the position is the index unchanged.
        return n;
    }
    
    @Override
    public int getItemCount() {
        if (networkAvailable) {
            // One extra row for the ad, so 16 entries give 17 rows.
            return walletTypes.size() + 1;
        } else {
            return walletTypes.size();
        }
    }
    
    @Override
    public int getItemViewType(int position) {
        // Only position 8 becomes the ad row, and only when the stored flag is set; every other
        // position is a category row.
        if (networkAvailable && position > 0 && position == 8) {
            return 2; // AD TYPE
        }
        
        return 1; // list of wallet types type
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Derived again from the position rather than from the holder, so it must match the type
        // the holder was created for.
        int viewType = getItemViewType(position);
        try {
            if (viewType == 2) {
                final AdViewHolder viewHolder = (AdViewHolder) holder;
                // The slot wraps the holder's ad container and placeholder text view and is handed
                // to AdHelper.showScrollBanners on every bind of this row.
                androidx.fragment.app.BannerSlot bannerSlot = new androidx.fragment.app.BannerSlot(activity, viewHolder.adContainer, viewHolder.placeholderView);
                AdHelper.showScrollBanners(bannerSlot);
            } else {
                
                final WalletTypeViewHolder viewHolder = (WalletTypeViewHolder) holder;
                // A fresh listener is set on each bind, and it captures the position of that bind,
                // so a tap resolves the entry index as of the last bind.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cases 0 to 14 each open one view-details Activity with the same flag and
                        // the same AdHelper arguments; any other index, such as 15, does nothing
                        // on tap.
                        switch (toWalletIndex(position)) {
                            case 0:
                                Intent intent2 = new Intent(activity, ViewAtmDetailActivity.class);
                                // Keeps onUserLeaveHint from being called on the current activity
                                // as the target screen comes forward; every case adds this flag.
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                // This case builds its Intent from the adapter's activity while
                                // the others use the tapped view's context; all of them pass the
                                // activity to AdHelper.
                                AdHelper.showInterstitialAndNavigate(activity, intent2, true, false);
                                return;
                            case 1:
                                Intent intent9 = new Intent(view.getContext(), ViewBankAccountDetailActivity.class);
                                intent9.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent9, true, false);
                                return;
                            case 2:
                                Intent intent3 = new Intent(view.getContext(), ViewCreditCardDetailActivity.class);
                                intent3.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent3, true, false);
                                return;
                            case 3:
                                Intent intent4 = new Intent(view.getContext(), ViewIdCardDetailActivity.class);
                                intent4.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent4, true, false);
                                return;
                            case 4:
                                Intent intent5 = new Intent(view.getContext(), ViewLicenseDetailActivity.class);
                                intent5.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent5, true, false);
                                return;
                            case 5:
                                Intent intent6 = new Intent(view.getContext(), ViewPassportDetailActivity.class);
                                intent6.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent6, true, false);
                                return;
                            case 6:
                                Intent intent7 = new Intent(view.getContext(), ViewInsuranceDetailActivity.class);
                                intent7.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent7, true, false);
                                return;
                            case 7:
                                Intent intent8 = new Intent(view.getContext(), ViewEmailAccountDetailActivity.class);
                                intent8.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent8, true, false);
                                return;
                            case 8:
                                Intent intent10 = new Intent(view.getContext(), ViewSocialNetworkDetailActivity.class);
                                intent10.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent10, true, false);
                                return;
                            case 9:
                                Intent intent11 = new Intent(view.getContext(), ViewBusinessCardDetailActivity.class);
                                intent11.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent11, true, false);
                                return;
                            case 10:
                                Intent intent12 = new Intent(view.getContext(), ViewEcommerceDetailActivity.class);
                                intent12.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent12, true, false);
                                return;
                            case 11:
                                Intent intent13 = new Intent(view.getContext(), ViewWebAccountDetailActivity.class);
                                intent13.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent13, true, false);
                                return;
                            case 12:
                                Intent intent14 = new Intent(view.getContext(), ViewBusinessInfoDetailActivity.class);
                                intent14.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent14, true, false);
                                return;
                            case 13:
                                Intent intent15 = new Intent(view.getContext(), ViewGeneralPurposeDetailActivity.class);
                                intent15.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent15, true, false);
                                return;
                            case 14:
                                Intent intent16 = new Intent(view.getContext(), ViewHealthAndHygieneDetailActivity.class);
                                intent16.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                AdHelper.showInterstitialAndNavigate(activity, intent16, true, false);
                                return;
                            default:
                                return;
                        }
                    }
                });
                // Title and icon come from the entry at the mapped index, so position 10 with the
                // ad row shown reads entry 9.
                viewHolder.titleView.setText(walletTypes.get(toWalletIndex(position)).walletName);
                viewHolder.iconView.setImageResource(walletTypes.get(toWalletIndex(position)).walletIcon);
                int n = toWalletIndex(position);
                // Reset to visible first because holders are reused: a holder hidden for an
                // offline index-15 row would otherwise stay hidden for whatever entry it shows
                // next.
                viewHolder.itemLayout.setVisibility(View.VISIBLE);
                // Index 15, the sixteenth entry, gets the native-ad treatment instead of a plain
                // row.
                if (n == 15) {
                    // Checks connectivity again at bind time instead of using the constructor
                    // flag, so this row can disagree with the ad-row decision.
                    if (StorageUtils.isNetworkAvailable(this.activity)) {
                        viewHolder.cardView.setVisibility(View.VISIBLE);
                        viewHolder.adImage.setVisibility(View.VISIBLE);
                        // StorageUtils.loadNativeAd gets the holder's ad image and title view, the
                        // holder itself and the value stored under the preference key native_menu.
                        StorageUtils.loadNativeAd(activity, viewHolder.adImage, viewHolder.titleView, viewHolder, MyApp.getPref("native_menu"));
                    } else {
                        // Offline, the whole row is hidden, though it still takes up a position in
                        // the count.
                        viewHolder.adImage.setVisibility(View.GONE);
                        viewHolder.itemLayout.setVisibility(View.GONE);
                        viewHolder.cardView.setVisibility(View.GONE);
                    }
                } else {
                    // Ordinary rows hide the ad views explicitly, because a reused holder may have
                    // shown them for index 15.
                    viewHolder.adImage.setVisibility(View.GONE);
                    viewHolder.cardView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception while binding is only printed, so the row keeps whatever was set
            // before the failure and the list goes on scrolling.
            e.printStackTrace();
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 gets the ad layout wrapped in AdViewHolder, and every other type gets a
        // category row, which matches the casts in onBindViewHolder.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.include_squre_ads, parent, false);
            AdViewHolder adViewHolder = new AdViewHolder(view);
            return adViewHolder;
        }
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_category_item_layout, parent, false);
        return new WalletTypeViewHolder(view);
    }
    
    /**
     * Holds the row's text and icon plus the native-ad views that only the index-15 row shows.
     */
    public static final class WalletTypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;
        public CardView cardView;
        public FrameLayout adFrame;
        public RelativeLayout itemLayout;
        public final ImageView adImage;
        
        public WalletTypeViewHolder(View view) {
            super(view);
            
            titleView = view.findViewById(R.id.txt_category);
            iconView = view.findViewById(R.id.img_category);
            cardView = view.findViewById(R.id.card_square_admob_nativer);
            adFrame = view.findViewById(R.id.framcommon);
            // This is the part hidden when the index-15 row binds while offline.
            itemLayout = view.findViewById(R.id.rel_item);
            adImage = view.findViewById(R.id.image_ad);
            final RelativeLayout rlayout = view.findViewById(R.id.rel);
            
            final RelativeLayout relHexa = view.findViewById(R.id.rel_hexa);
        }
    }
    
    /**
     * Holds the container and placeholder that the position-8 row hands to its banner slot.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        
        public TextView placeholderView;
        public android.widget.FrameLayout adContainer;
        
        public AdViewHolder(View itemView) {
            super(itemView);
            
            placeholderView = itemView.findViewById(R.id.tv_placeholder);
            adContainer = itemView.findViewById(R.id.fl_ads);
            
        }
    }
    
    
    
}
