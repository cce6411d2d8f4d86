package com.lansatia.applock.socialMedia;

import static org.junit.Assert.assertEquals;

import android.webkit.SslErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SslDialogListenersTest {
    static class RecordingHandler extends SslErrorHandler {
        String answer = "";
        @Override public void proceed() { answer += "proceed"; }
        @Override public void cancel() { answer += "cancel"; }
    }

    @Test
    public void certificateDialogButtonsProceedOrCancel() {
        RecordingHandler continued = new RecordingHandler();
        new SslProceedListener(continued).onClick(null, 0);
        assertEquals("proceed", continued.answer);
        RecordingHandler cancelled = new RecordingHandler();
        new SslCancelListener(cancelled).onClick(null, 0);
        assertEquals("cancel", cancelled.answer);
    }
}
