/*
 * Dialog button listener that continues a load despite its certificate error by calling proceed on
 * the SslErrorHandler it was built with.
 */
package com.lansatia.applock.socialMedia;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslProceedListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }

}
