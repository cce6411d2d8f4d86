// Stand-in screen of the yazeed44 image picker (not served by a registry): lists the images and/or
// videos that MediaStore knows, lets the user tick several and returns them through Picker.
package net.yazeed44.imagepicker.ui;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the MediaStore images and, if the intent asks, videos (images are on and videos off by
 * default), showing each file name in a multi-choice list. Done gathers the ticked positions and
 * passes those entries to Picker.deliver. It sets answered before finishing, so the later
 * onDestroy does not also call Picker.cancel. Leaving any other way answers with cancel, once.
 */
public class PickerActivity extends Activity {
    public static final String EXTRA_THEME = "picker_theme";
    public static final String EXTRA_IMAGES = "picker_images";
    public static final String EXTRA_VIDEOS = "picker_videos";

    public final ArrayList<ImageEntry> entries = new ArrayList<>();
    public ListView listView;
    public Button doneButton;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_IMAGES, true)) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        }
        if (getIntent().getBooleanExtra(EXTRA_VIDEOS, false)) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        ArrayList<String> names = new ArrayList<>();
        for (ImageEntry entry : entries) {
            names.add(new File(entry.path).getName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        doneButton = new Button(this);
        doneButton.setText(android.R.string.ok);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ImageEntry> picked = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < entries.size(); i++) {
                    if (checked.get(i)) {
                        picked.add(entries.get(i));
                    }
                }
                answered = true;
                finish();
                Picker.deliver(picked);
            }
        });
        root.addView(doneButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void load(Uri uri, boolean isVideo) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                entries.add(new ImageEntry(cursor.getInt(0), cursor.getString(1), isVideo));
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving without Done (Back, or the screen going away) answers onCancel.
        if (!answered) {
            answered = true;
            Picker.cancel();
        }
        super.onDestroy();
    }
}
