/*
 * Positive button of LoadUrlActivity's certificate-error dialog: a click calls proceed on the
 * stored SslErrorHandler, letting the WebView load the page despite the certificate error.
 */
package com.lansatia.applock.photoMovieVault;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedClickListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    public SslProceedClickListener(final SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        handler.proceed();
    }
}
