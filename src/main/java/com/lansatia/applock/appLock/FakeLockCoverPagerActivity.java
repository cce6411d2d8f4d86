package com.lansatia.applock.appLock;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.adapter.FakeCoverPagerAdapter;
import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;

/**
 * One page per fake cover, each with a switch; the first two covers are set up in
 * FakeLockCoverActivity, the last page means no cover.
 */
public class FakeLockCoverPagerActivity extends FaceDownLockBaseActivity {
    public static final int[] COVER_IMAGES = {R.drawable.fake_cover_crash, R.drawable.fake_cover_fingerprint, R.drawable.fake_cover_none};
    public ViewPager viewPager;
    public FakeCoverPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_cover_pager);
        StorageUtils.setupToolbar(this, "Fake Cover");
        viewPager = findViewById(R.id.viewPagerFakeCover);
        pagerAdapter = new FakeCoverPagerAdapter(this, getResources().getStringArray(R.array.fake_cover_titles), COVER_IMAGES);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1200) {
            // Rebuilds the pages, so each switch shows the stored choice.
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
