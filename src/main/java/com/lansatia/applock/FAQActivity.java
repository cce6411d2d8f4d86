/*
 * Shows the help screen: a ListView of fifteen questions built from seven parallel resource-id
 * arrays, a toolbar titled with the faq string, and a banner refilled on each resume. Back and the
 * toolbar up button both show a loading dialog and hand control to AdHelper's
 * interstitial-and-navigate call instead of finishing through super.
 */
package com.lansatia.applock;

import app.splash.HeadingListAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.BannerSlot;

import app.ads.AdHelper;

import applock.ui.FaceDownLockBaseActivity;

import app.storage.StorageUtils;

public class FAQActivity extends FaceDownLockBaseActivity {
    public ListView listView;
    /**
     * All seven arrays hold fifteen entries and are read by index, so row i is titleIds[i] with
     * iconIds[i], descriptionIds[i] and so on. Adding or removing a row means changing every array
     * at the same position.
     */
    public int[] titleIds = {R.string.txt_important_msg, R.string.txt_how_to_hide_videos, R.string.txt_lost_data, R.string.txt_encrepted_files, R.string.txt_how_to_hide_contacts, R.string.txt_app_not_uninstall, R.string.txt_how_to_hide_photos, R.string.txt_how_to_keep_selfe, R.string.txt_restore_data, R.string.txt_how_to_create_notes, R.string.txt_how_to_create_wallets, R.string.txt_how_to_hide_audios, R.string.txt_uninstall_app, R.string.txt_browser_detail, R.string.txt_recover_password};
    public int[] iconIds = {R.drawable.transparent, R.drawable.all_locks, R.drawable.transparent, R.drawable.transparent, R.drawable.ic_add, R.drawable.transparent, R.drawable.all_locks, R.drawable.transparent, R.drawable.transparent, R.drawable.ic_add, R.drawable.ic_save, R.drawable.all_locks, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent};
    public int[] descriptionIds = {R.string.txt_important_msg1, R.string.txt_lock_video, R.string.lost_data_details, R.string.txt_encrepted_files1, R.string.txt_lock_contact, R.string.not_uninstall_app, R.string.txt_lock_photos, R.string.txt_how_to_keep_selfe1, R.string.restore_backup_detail, R.string.txt_create_note, R.string.txt_create_wallet, R.string.txt_create_audios, R.string.uninstall_app_details, R.string.txt_browser_detail1, R.string.recovery_password_detail};
    /**
     * Example: index 9, the notes question, is the only row with a badge icon (ic_delete, with
     * txt_delete_notes). Index 11 has the txt_audio_audios badge label over a transparent icon.
     */
    public int[] badgeIcons = {R.drawable.transparent, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent, R.drawable.ic_delete, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent};
    public int[] badgeLabels = {R.string.txt_null, R.string.txt_null, R.string.txt_null, R.string.txt_null, R.string.txt_null, R.string.txt_null, R.string.txt_null, R.string.txt_null, R.string.txt_null, R.string.txt_delete_notes, R.string.txt_null, R.string.txt_audio_audios, R.string.txt_null, R.string.txt_null, R.string.txt_null};
    /**
     * Rows 1, 4, 6, 9 and 10 carry an action icon and label; the other rows use transparent and
     * txt_null.
     */
    public int[] actionIcons = {R.drawable.transparent, R.mipmap.ic_unlock1, R.drawable.transparent, R.drawable.transparent, R.drawable.ic_delete, R.drawable.transparent, R.mipmap.ic_unlock1, R.drawable.transparent, R.drawable.transparent, R.drawable.start_recording, R.drawable.ic_delete, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent, R.drawable.transparent};
    public int[] actionLabels = {R.string.txt_null, R.string.txt_unlock_video, R.string.txt_null, R.string.txt_null, R.string.txt_delete_contact, R.string.txt_null, R.string.txt_unlock_photos, R.string.txt_null, R.string.txt_null, R.string.txt_audio_notes, R.string.txt_delete_wallet, R.string.txt_null, R.string.txt_null, R.string.txt_null, R.string.txt_null};

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so whether this screen closes depends on AdHelper.
        StorageUtils.showLoadingDialog(this);
        AdHelper.showInterstitialAndNavigate(this, null, false, true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_faq);
        ListView listView = findViewById(R.id.androidList);
        this.listView = listView;
        // The adapter takes the action arrays before the badge arrays, unlike the field order
        // above. The arguments are positional, so swapping them would put badges in the action
        // slots.
        listView.setAdapter(new HeadingListAdapter(this, this.titleIds, this.iconIds, this.descriptionIds, this.actionIcons, this.actionLabels, this.badgeIcons, this.badgeLabels));
        StorageUtils.setupToolbar(this, getString(R.string.faq));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Unlike AdsListActivity there is no early return, so super also receives the item.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FrameLayout frameLayout = findViewById(R.id.fl_ads);
        TextView textView = findViewById(R.id.tv_placeholder);
        // A new BannerSlot is built on each resume from this layout's fl_ads and tv_placeholder.
        AdHelper.showBannerAd(new BannerSlot(this, frameLayout, textView));
    }
}
