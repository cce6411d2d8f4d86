/*
 * Reads POSITION from the intent and uses it as an index into both COVER_IMAGES and the
 * fake_cover_messages array. The chosen message's format slot is filled with the app name. Use
 * stores position + 1 and answers RESULT_OK, any other click answers RESULT_CANCELED, and both
 * finish.
 */
package com.lansatia.applock.appLock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.storage.StorageUtils;

import applock.ui.FaceDownLockBaseActivity;

import com.lansatia.applock.R;

/**
 * Shows fake cover POSITION as the lock screen will show it; "Use" stores it as the chosen cover
 * (a 1-based page number) and answers RESULT_OK.
 */
public class FakeLockCoverActivity extends FaceDownLockBaseActivity implements View.OnClickListener {
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_lock_cover);
        StorageUtils.setupToolbar(this, "Fake Cover");
        // A missing extra gives 0, the first cover. The value has to be a valid index into both
        // arrays.
        position = getIntent().getIntExtra("POSITION", 0);
        ((ImageView) findViewById(R.id.fake_cover_image)).setImageResource(FakeLockCoverPagerActivity.COVER_IMAGES[position]);
        ((TextView) findViewById(R.id.fake_cover_message)).setText(String.format(getResources().getStringArray(R.array.fake_cover_messages)[position], getString(R.string.app_name)));
        findViewById(R.id.fake_cover_use).setOnClickListener(this);
        findViewById(R.id.fake_cover_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fake_cover_use) {
            // Storing position + 1 keeps 0 free of meaning. For example, position 1 is stored as
            // 2, which LockerService turns back into COVER_IMAGES[1].
            prefs.put(R.string.pref_is_fake_cover_selected, position + 1).apply();
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
