/*
 * Dialog button listener that rejects a pending certificate-error load by calling cancel on the
 * SslErrorHandler it was built with.
 */
package com.lansatia.applock.socialMedia;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslCancelListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }

}
