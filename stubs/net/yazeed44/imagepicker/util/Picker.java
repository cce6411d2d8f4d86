// Stand-in for net.yazeed44.imagepicker.util.Picker (yazeed44 image picker, not served by a registry):
// opens PickerActivity, a small multi-select list over MediaStore, and hands the picked entries (or a
// cancel) to the PickListener the app gave.
package net.yazeed44.imagepicker.util;

import android.app.Activity;
import android.content.Intent;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.ui.PickerActivity;

import java.util.ArrayList;

public final class Picker {

    public enum PickMode { MULTIPLE_IMAGES }

    public interface PickListener {
        void onPickedSuccessfully(ArrayList<ImageEntry> images);

        void onCancel();
    }

    /** The listener of the picker that is open; PickerActivity answers it once. */
    private static PickListener openListener;

    private final Activity activity;
    private final PickListener listener;
    private final int themeResId;
    private final boolean videosEnabled;
    private final boolean imagesEnabled;

    private Picker(Builder builder) {
        activity = builder.activity;
        listener = builder.listener;
        themeResId = builder.themeResId;
        videosEnabled = builder.videosEnabled;
        imagesEnabled = builder.imagesEnabled;
    }

    /**
     * Opens the picker. The face-down lock settings are taken for the caller's signature only: the
     * stand-in's screen does not watch the sensor.
     */
    public void startActivity(boolean faceDownEnabled, int faceDownType, String faceDownPackage) {
        openListener = listener;
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_THEME, themeResId);
        intent.putExtra(PickerActivity.EXTRA_IMAGES, imagesEnabled);
        intent.putExtra(PickerActivity.EXTRA_VIDEOS, videosEnabled);
        activity.startActivity(intent);
    }

    /** Called by PickerActivity when the user confirms the pick. */
    public static void deliver(ArrayList<ImageEntry> images) {
        PickListener listener = openListener;
        openListener = null;
        if (listener != null) {
            listener.onPickedSuccessfully(images);
        }
    }

    /** Called by PickerActivity when the user leaves without picking. */
    public static void cancel() {
        PickListener listener = openListener;
        openListener = null;
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static final class Builder {
        private final Activity activity;
        private final PickListener listener;
        private final int themeResId;
        private boolean videosEnabled;
        private boolean imagesEnabled = true;

        public Builder(Activity activity, PickListener listener, int themeResId) {
            this.activity = activity;
            this.listener = listener;
            this.themeResId = themeResId;
        }

        /** Only multiple selection exists in the stand-in. */
        public Builder setPickMode(PickMode pickMode) {
            return this;
        }

        public Builder setVideosEnabled(boolean videosEnabled) {
            this.videosEnabled = videosEnabled;
            return this;
        }

        public Builder setImagesEnabled(boolean imagesEnabled) {
            this.imagesEnabled = imagesEnabled;
            return this;
        }

        /** The stand-in's screen always leaves through Back. */
        public Builder setBackBtnInMainActivity() {
            return this;
        }

        public Picker build() {
            return new Picker(this);
        }
    }
}
