// Stand-in for com.dd.processbutton.iml.SubmitProcessButton (android-process-button library, not on the
// class path): a Button whose text follows the progress (loading while under 100, complete at 100,
// error below 0, its own text at 0).
package com.dd.processbutton.iml;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SubmitProcessButton extends Button {
    private CharSequence normalText;
    private CharSequence loadingText;
    private CharSequence completeText;
    private CharSequence errorText;
    private int progress;

    public SubmitProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = getText();
    }

    public void setLoadingText(CharSequence loadingText) {
        this.loadingText = loadingText;
    }

    public void setCompleteText(CharSequence completeText) {
        this.completeText = completeText;
    }

    public void setErrorText(CharSequence errorText) {
        this.errorText = errorText;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progress == 0) {
            setText(normalText);
        } else if (progress < 0) {
            if (errorText != null) setText(errorText);
        } else if (progress >= 100) {
            if (completeText != null) setText(completeText);
        } else if (loadingText != null) {
            setText(loadingText);
        }
    }
}
