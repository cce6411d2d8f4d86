package app.splash;

import android.app.ActivityManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Wrappers for API 30 calls. Callers must check Build.VERSION.SDK_INT >= 30 before using them.
 */
public final class AndroidApis {

    @RequiresApi(30)  // @RequiresApi(VERSION_CODES.R)
    @NonNull
    public static List getHistoricalExitReasons(@NonNull ActivityManager manager) {
        // Hardcode 0 for pid & maxNum here to get the full list of exit reasons.
        // Some of the exit reasons are only interesting for individual apps.
        return manager.getHistoricalProcessExitReasons(
                null,    // packageName, if null, returns records for all processes belonging to the calling app's uid
                0,     // pid, a zero value means return all
                0);  // maxNum, max number to return, if <= 0, return as many as the system has
    }

    @RequiresApi(30)  // @RequiresApi(VERSION_CODES.R)
    @NonNull
    public static Icon createAdaptiveIcon(Uri uri) {
        // uri must point to a bitmap the app can read through a content resolver.
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    @RequiresApi(30)  // @RequiresApi(VERSION_CODES.R)
    public static void setInitialSurroundingText(
            @NonNull EditorInfo editorInfo, CharSequence text) {
        // Offset 0 states that text begins at the start of the editor's content.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }

}
