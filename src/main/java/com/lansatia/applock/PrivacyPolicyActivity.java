/*
 * Shows the bundled privacy-policy text under a toolbar titled Privacy Policy.
 */
package com.lansatia.applock;

import android.os.Bundle;
import android.widget.TextView;

import applock.ui.FaceDownLockBaseActivity;

import app.storage.StorageUtils;

public class PrivacyPolicyActivity extends FaceDownLockBaseActivity {
    @Override // android.app.Activity
    public final void onBackPressed() {
        // Defers to the base class instead of the AdHelper interstitial path that FAQActivity's
        // back takes.
        super.onBackPressed();
    }

    @Override // applock.ui.FaceDownLockBaseActivity, androidx.appcompat.app.AppCompatActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_policy);
        StorageUtils.setupToolbar(this, "Privacy Policy");
        ((TextView) findViewById(R.id.text_view_privacy_policy)).setText(R.string.info_privacy_policy);
    }
}
