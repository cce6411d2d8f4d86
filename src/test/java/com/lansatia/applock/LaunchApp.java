/*
 * Walks the app from the launcher activity through at most six screens. Content providers are
 * created first, then each screen is built with setup, the main looper is stepped until the screen
 * starts another activity or six seconds pass, and the visible texts of the screen and of any
 * showing dialog are printed. The explicit intent the screen started becomes the next screen to
 * build, and an implicit one or none ends the walk.
 */
package com.lansatia.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start command (not a test of a job): boots the launcher activity that the manifest names, with the
 * real Application, manifest, resources and content providers, lets the main looper run, prints the screen and its
 * texts, and follows the screens that the app itself opens. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Providers are created before the first activity is built, so queries made during its
        // setup find them.
        Host.createDeclaredProviders();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap of six screens stops the walk when screens keep opening each other in a cycle.
        for (int screen = 0; intent != null && screen < 6; screen++) {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
            Activity activity = controller.get();
            Intent next = null;
            // Up to 60 steps of 100 ms, six seconds per screen; the loop stops at the first
            // started activity, so only that one is followed.
            for (int step = 0; step < 60 && next == null; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== Screen: " + cls.getName() + (activity.isFinishing() ? " (finishing)" : ""));
            printTexts(activity.getWindow().getDecorView(), "   ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog can belong to an earlier screen; the isShowing check leaves out
            // one that has been dismissed.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   dialog:");
                printTexts(dialog.getWindow().getDecorView(), "     ");
            }
            if (next != null && next.getComponent() != null) {
                System.out.println("   opens -> " + next.getComponent().getClassName());
            }
            // An intent with no component, such as an implicit view action, cannot be turned into
            // a class, so it ends the walk.
            intent = next != null && next.getComponent() != null ? next : null;
        }
    }

    private static void printTexts(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print as well; views with empty text are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
