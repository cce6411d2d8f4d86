/*
 * Drives a fingerprint screen's icon and status text from the platform's authentication callbacks.
 * Failures, help messages and errors not marked as self-cancelled show the error icon and color,
 * and a shared reset runnable restores the hint look after 1600 ms; such errors also show a toast
 * after the same delay. Success cancels any pending reset, shows the success look, and 1300 ms
 * later opens MainActivity and finishes the host. The host passed in must be an AuthByFingerPrint
 * activity, because the delayed runnables cast it to one.
 */
package app.storage;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lansatia.applock.MainActivity;
import com.lansatia.applock.R;
import com.lansatia.applock.settings.AuthByFingerPrint;


import app.util.ColorUtils;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final ImageView icon;
    public final TextView statusText;
    public final FingerprintTarget host;
    public CancellationSignal cancellationSignal;
    public boolean selfCancelled;
    public final FingerprintManager fingerprintManager;
    /**
     * Keeping one shared instance lets showErrorState and onAuthenticationSucceeded remove a
     * pending reset by reference before it runs.
     */
    public Runnable resetIconRunnable = new Runnable() {
        @Override
        public final void run() {
            TextView textView = statusText;
            textView.setTextColor(ColorUtils.getColor(textView.getResources(), R.color.fingerprint_hint));
            statusText.setText("");
            icon.setImageResource(R.drawable.ic_fingerprint);
        }
    };

    public FingerprintAuthCallback(FingerprintManager fingerprintManager, ImageView icon, TextView statusText, FingerprintTarget host) {
        this.fingerprintManager = fingerprintManager;
        this.icon = icon;
        this.statusText = statusText;
        this.host = host;
    }

    public final void showErrorState() {
        icon.setImageResource(R.drawable.ic_fingerprint_error);
        statusText.setText("");
        TextView textView = statusText;
        textView.setTextColor(ColorUtils.getColor(textView.getResources(), R.color.fingerprint_error));
        // Removing before reposting keeps at most one pending reset, so a run of failures restarts
        // the 1600 ms wait each time and does not stack resets.
        statusText.removeCallbacks(resetIconRunnable);
        statusText.postDelayed(resetIconRunnable, 1600L);
    }

    @Override
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        // When selfCancelled is set, the error is ignored and neither the error look nor the toast
        // appears.
        if (!selfCancelled) {
            showErrorState();
            icon.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AuthByFingerPrint authByFingerPrint = (AuthByFingerPrint) host;
                    authByFingerPrint.getClass();
                    Toast.makeText(authByFingerPrint, "Something went wrong,while authentication", Toast.LENGTH_LONG).show();
                }
            }, 1600L);
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        icon.getResources().getString(R.string.fingerprint_not_recognized);
        showErrorState();
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        showErrorState();
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        TextView textView = statusText;
        // Cancels a reset queued by an earlier failure, so it cannot swap the success icon back to
        // the hint icon.
        textView.removeCallbacks(resetIconRunnable);
        icon.setImageResource(R.drawable.ic_fingerprint_success);
        TextView textView2 = statusText;
        textView2.setTextColor(ColorUtils.getColor(textView2.getResources(), R.color.fingerprint_success));
        statusText.setText("");
        icon.postDelayed(new Runnable() {
            @Override
            public final void run() {
                AuthByFingerPrint authByFingerPrint = (AuthByFingerPrint) host;
                authByFingerPrint.getClass();
                Toast.makeText(authByFingerPrint, "Successfully Authenticated.", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(authByFingerPrint, MainActivity.class);
                // FLAG_ACTIVITY_NO_USER_ACTION keeps the host from receiving onUserLeaveHint for
                // this switch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // The password_match extra is set to true for MainActivity to read.
                intent.putExtra("password_match",true);
                authByFingerPrint.startActivity(intent);
                // Finishing the host takes the fingerprint screen off the back stack, so pressing
                // back does not return to it.
                authByFingerPrint.finish();
            }
        }, 1300L);
    }



    public interface FingerprintTarget {
    }
}
