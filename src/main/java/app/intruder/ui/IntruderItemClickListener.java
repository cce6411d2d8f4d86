/*
 * Opens the detail screen for the tapped intruder, passing the record and its position as the
 * "intruderExtra" and "position" extras.
 */
package app.intruder.ui;

import android.content.Intent;
import android.view.View;

import com.lansatia.applock.intruder.IntruderDetailActivity;

public final class IntruderItemClickListener implements View.OnClickListener {
    public final IntruderAdapter adapter;
    public final int position;

    public IntruderItemClickListener(IntruderAdapter intruderAdapter, int position) {
        this.adapter = intruderAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position was captured at bind time and may be past the end after deletions. Such
        // taps do nothing.
        if (this.adapter.intruders.size() > this.position) {
            Intent intent = new Intent(this.adapter.context, IntruderDetailActivity.class);
            intent.putExtra("intruderExtra", this.adapter.intruders.get(this.position));
            intent.putExtra("position", this.position);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            this.adapter.context.startActivity(intent);
        }
    }
}
