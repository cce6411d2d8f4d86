package app.document;

import android.content.Context;
import android.net.Uri;

/** A tree document known by its content URI, with the context whose resolver reaches it. */
public class DocumentUri extends DocumentEntry {
    public Context context;
    public Uri uri;

    public DocumentUri(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
