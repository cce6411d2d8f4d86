/*
 * Lets the user choose a default browser link from the link_list string array shown in a spinner.
 * The choice is saved under "pref_default_link" in the default shared preferences. The screen then
 * finishes with an action_set_link result, which BrowserActivity checks for request 2001.
 */
package com.lansatia.applock.browser;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import app.storage.PreferenceStore;
import app.storage.StorageUtils;
import app.util.ColorUtils;

import com.lansatia.applock.R;

public class SetDefaultLinkActivity extends AppCompatActivity {

	public Spinner linkSpinner;
	public Button submitButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_default_link);
		StorageUtils.setupToolbar(this, getResources().getString(R.string.default_browser_link));
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(ColorUtils.getColor(getResources(),
				R.color.app_background));

		this.linkSpinner = findViewById(R.id.spinner_link_list);
		this.submitButton=findViewById(R.id.btn_submit);

		// Preselects the stored link with an exact, case-sensitive match against the array
		// entries.
		if (!TextUtils.isEmpty(PreferenceStore.getDefaultLink(this))) {
			String defaultLink = PreferenceStore.getDefaultLink(this);
			String[] linkList = getResources().getStringArray(R.array.link_list);
			int index = -1;
			for (int i = 0; i < linkList.length; i++) {
				if (linkList[i].equals(defaultLink)) {
					index = i;
					break;
				}
			}
			linkSpinner.setSelection(index);
		}

		this.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String selectedLink=linkSpinner.getSelectedItem().toString();
				// commit writes the value synchronously, so it is saved before the result is
				// returned.
				PreferenceManager.getDefaultSharedPreferences(SetDefaultLinkActivity.this).edit().putString("pref_default_link",
						selectedLink).commit();
				Intent intent = new Intent(SetDefaultLinkActivity.this,
						BrowserActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				intent.putExtra("action_set_link", true);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

	}
}
