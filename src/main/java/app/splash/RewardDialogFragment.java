/*
 * In onCreateDialog, builds the dialog from the premium template layout, fills its text from the
 * fragment arguments and starts a 5-second RewardCountDownTimer. The timer, not this class, shows
 * the ad when it ends. The close icon and the no-thanks text both cancel the dialog, and onDestroy
 * stops the timer. For the ad to run, callback must be set before the countdown ends.
 */
package app.splash;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ads.ActivityIntentCallback;

import com.lansatia.applock.R;

/**
 * A dialog that counts down before a rewarded interstitial ad is shown for a premium feature.
 */

public class RewardDialogFragment extends DialogFragment {

    /**
     * Written by the timer on each tick as whole seconds left, rounded up.
     */
    public long secondsRemaining;
    /**
     * If this is still null when the countdown ends, the timer only dismisses the dialog.
     */
    public RewardCallback callback;
    public RewardCountDownTimer countDownTimer;

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            ActivityIntentCallback intentCallback = (ActivityIntentCallback) callback;
        }
    }

    @NonNull
    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.DialogFragment);
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        View v = inflater.inflate(R.layout.premium_template_layout, null);
        builder.setView(v);

        TextView tvNoThanks = v.findViewById(R.id.tv_no_thanks);
        TextView textVideo = v.findViewById(R.id.text_v);
        TextView tvTimer = v.findViewById(R.id.txt_btn);
        TextView premiumText = v.findViewById(R.id.text_premium);
        // The video label stays hidden in this dialog.
        textVideo.setVisibility(View.GONE);

        int rewardAmount = 0;
        String rewardType = null;
        String rewardText = null;

        Bundle args = getArguments();
        if (args != null) {
            // Missing keys give 0 and null, and an absent arguments bundle leaves all three at
            // their defaults.
            rewardAmount = args.getInt("rewardAmount");
            rewardType = args.getString("rewardType");
            rewardText = args.getString("rewardText");
        }

        // Without rewardText the layout's own premium text stays in place.
        if (rewardText != null) {
            premiumText.setText(rewardText);
        }

        tvNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() rather than dismiss(), so that onCancel also runs.
                getDialog().cancel();
            }
        });

        v.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        // The 5000 ms countdown starts when the dialog is built, not when it first appears on
        // screen.
        countDownTimer = new RewardCountDownTimer(this, (5000), tvTimer);
        countDownTimer.start();
        return alertDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from later touching a dialog whose fragment is gone.
        countDownTimer.cancel();
        countDownTimer = null;
    }

    /**
     * Marker type with no methods. The timer casts it to ActivityIntentCallback to get the
     * activity, intent and ad keys.
     */
    public interface RewardCallback {
    }

}
