/*
 * Builds one ViewPager page per title, showing that title, the cover at the same index in coverIds
 * and an on/off switch. The switch is checked only on the page whose one-based position equals the
 * stored pref_is_fake_cover_selected value, which defaults to 3 when unset. Turning a switch on by
 * touch on page 0 or 1 opens FakeLockCoverActivity for a result. On page 2 the value 3 is stored
 * at once and all pages are rebuilt, which updates every switch.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.lansatia.applock.R;
import com.lansatia.applock.appLock.FakeLockCoverActivity;

import androidx.viewpager.widget.PagerAdapter;
import app.storage.PreferenceStore;

public final class FakeCoverPagerAdapter extends PagerAdapter {
    public String[] titles;
    public Context context;
    public PreferenceStore prefs;
    public int[] coverIds;

    public FakeCoverPagerAdapter(Context context, String[] titles, int[] images) {
        this.context = context;
        this.titles = titles;
        this.coverIds = images;
        this.prefs = new PreferenceStore(this.context);
    }

    @Override
    public int getCount() {
        // titles sets the page count, so coverIds needs at least as many entries or
        // instantiateItem throws ArrayIndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object returned by instantiateItem is the inflated root view, so the cast only
        // succeeds when that layout's root is a RelativeLayout.
        return view == ((RelativeLayout) o);
    }

    // Forces every page to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_pager_item_layout, container, false);

        ((TextView) view.findViewById(R.id.text_rank)).setText(titles[position]);
        ((ImageView) view.findViewById(R.id.image_fake_cover)).setImageResource(coverIds[position]);

        SwitchCompat switchCompat = view.findViewById(R.id.switch_on_off);
        // Example: a stored 3 checks only the switch on position 2, and a stored 1 checks only the
        // switch on position 0.
        if (prefs.getInt(R.string.pref_is_fake_cover_selected, 3) == (position + 1)) {
            prefs.getInt(R.string.pref_is_fake_cover_selected, 3);
            switchCompat.setChecked(true);
        } else {
            prefs.getInt(R.string.pref_is_fake_cover_selected, 3);
            switchCompat.setChecked(false);
        }

        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed passes only changes made by a touch, not ones made by setChecked.
                // Turning a switch off does nothing here.
                if (compoundButton.isPressed() && b) {
                    switch (position) {
                        case 0:
                        case 1:
                            Intent intent = new Intent(context, FakeLockCoverActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                            // The context must be an Activity, because the result for request code
                            // 1200 comes back through startActivityForResult.
                            intent.putExtra("POSITION", position);
                            ((Activity) context).startActivityForResult(intent, 1200);
                            break;
                        case 2:
                            // Page 2 opens no screen; it stores its own one-based index and
                            // rebuilds the pages so every other switch turns off.
                            prefs.put(R.string.pref_is_fake_cover_selected, 3).apply();
                            notifyDataSetChanged();
                            break;
                    }
                }
            }
        });

        // The view must be added to the container before it is returned, because destroyItem later
        // removes this same object.
        container.addView(view);

        return view;
    }
}
