/*
 * Shows the activity_common_view_detail layout and nothing else; no toolbar, list or data setup
 * happens here.
 */
package com.lansatia.applock.wallet;

import android.os.Bundle;

import com.lansatia.applock.R;

import applock.ui.FaceDownLockBaseActivity;

public class CommonViewDetailActivity extends FaceDownLockBaseActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_view_detail);

    }
}
