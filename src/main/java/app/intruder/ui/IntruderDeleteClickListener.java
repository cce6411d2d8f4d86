/*
 * Handles a tap on a row's delete icon by showing a confirmation dialog. On confirm, it deletes
 * the intruder's database row, its photo file and its list entry. The dialog is stored in the
 * adapter's dialog field before it is shown, and the two button listeners read that field when
 * clicked. The adapter's context must be an Activity, and must be an IntruderActivity once the
 * list empties.
 */
package app.intruder.ui;

import app.splash.MiscUtils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lansatia.applock.R;
import com.lansatia.applock.intruder.IntruderActivity;

import java.io.File;
import java.sql.SQLException;

public final class IntruderDeleteClickListener implements View.OnClickListener {
    public final IntruderAdapter adapter;
    public final int position;

    public IntruderDeleteClickListener(IntruderAdapter intruderAdapter, int position) {
        this.adapter = intruderAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        View inflate = ((Activity) this.adapter.context).getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
        builder.setView(inflate);
        TextView textView = inflate.findViewById(R.id.text_title);
        TextView textView2 = inflate.findViewById(R.id.text_ok);
        TextView textView3 = inflate.findViewById(R.id.text_close);
        TextView textView4 = inflate.findViewById(R.id.text_data);
        textView.setText(this.adapter.context.getResources().getString(R.string.delete_intur));
        textView4.setText(this.adapter.context.getResources().getString(R.string.delete_intruder_warning));
        // The record and its file path are read before the list entry is removed, because all
        // three steps index the list with the same position.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                IntruderDeleteClickListener.this.adapter.dialog.dismiss();
                try {
                    IntruderAdapter intruderAdapter = IntruderDeleteClickListener.this.adapter;
                    if (intruderAdapter.intruders != null) {
                        intruderAdapter.dialog.dismiss();
                        IntruderAdapter intruderAdapter2 = IntruderDeleteClickListener.this.adapter;
                        // If the DAO throws SQLException, the file and the list entry are kept and
                        // the error is only logged. The dialog has already been closed.
                        intruderAdapter2.dao.delete(intruderAdapter2.intruders.get(IntruderDeleteClickListener.this.position));
                        new File(intruderAdapter2.intruders.get(IntruderDeleteClickListener.this.position).getFilePath()).delete();
                        IntruderDeleteClickListener.this.adapter.intruders.remove(IntruderDeleteClickListener.this.position);
                        // notifyItemRemoved animates the removal. notifyDataSetChanged then
                        // rebinds every row, so the click listeners get positions that match the
                        // shorter list.
                        IntruderDeleteClickListener.this.adapter.notifyItemRemoved(IntruderDeleteClickListener.this.position);
                        IntruderDeleteClickListener.this.adapter.notifyDataSetChanged();
                        // When the last record is gone, the activity is told to refresh its empty
                        // view.
                        if (IntruderDeleteClickListener.this.adapter.intruders.size() == 0) {
                            ((IntruderActivity) IntruderDeleteClickListener.this.adapter.context).updateEmptyState();
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                IntruderDeleteClickListener.this.adapter.notifyDataSetChanged();
                IntruderDeleteClickListener.this.adapter.dialog.dismiss();
            }
        });
        this.adapter.dialog = builder.create();
        // The dialog is not cancelable, so only the two text buttons close it.
        this.adapter.dialog.setCancelable(false);
        MiscUtils.setWindowColor(0, this.adapter.dialog.getWindow());
        this.adapter.dialog.getWindow().setGravity(17);
        this.adapter.dialog.show();
    }
}
