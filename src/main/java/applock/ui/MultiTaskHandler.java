/*
 * One handler class serving several callback interfaces, with the int given to the constructor
 * choosing the behaviour inside apply and invoke. apply turns database handles and cursors from
 * EventStore into results or throws timeout errors. invoke sends player events to a
 * Player.EventListener, and accept forwards to a SessionEvents.Handler. A caller must pass an
 * object of the type that the chosen case casts to.
 */
package applock.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import analytics.AnalyticsListener;

import encoding.Encoding;
import encoding.Transformer;

import eventstore.EventStore;

import java.util.ArrayList;
import java.util.List;

import listener.Consumer;
import listener.FlagSet;
import listener.ListenerSet;

import player.PlaybackException;
import player.Player;
import player.PlayerTimeoutException;

import priority.PriorityMapping;

import session.SessionEvents;

import sync.SyncTimeoutException;

import tasks.Task;
import tasks.TaskListener;

import transport.TransportContext;
import transport.TransportContextImpl;

public final class MultiTaskHandler implements TaskListener, Transformer, EventStore.Function, ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer {
    /**
     * Case selector fixed at construction; apply and invoke read it on every call.
     */
    public final int method;

    public MultiTaskHandler(int i) {
        method = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (method) {
            case 3: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Encoding encoding = EventStore.defaultEncoding;
                // Rows come only from contexts that have at least one event, deduplicated by
                // DISTINCT. They are mapped by a handler with code 7, whose column reads match
                // this select list.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new MultiTaskHandler(7));
            }
            case 4: {
                Throwable cause = (Throwable) obj;
                Encoding encoding = EventStore.defaultEncoding;
                // Codes 4 and 6 always throw, wrapping the given cause in a message that names the
                // open or the lock step.
                throw new SyncTimeoutException("Timed out while trying to open db.", cause);
            }
            case 5: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.defaultEncoding;
                if (cursor.moveToNext()) {
                    // Code 5 returns the first column of the first row, or 0 for an empty cursor;
                    // the default case does the same but returns null instead.
                    return Long.valueOf(cursor.getLong(0));
                }
                return 0L;
            }
            case 6: {
                Throwable cause = (Throwable) obj;
                Encoding encoding = EventStore.defaultEncoding;
                throw new SyncTimeoutException("Timed out while trying to acquire the lock.", cause);
            }
            case 7: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.defaultEncoding;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    TransportContextImpl.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Columns 1 to 3 follow the select list of code 3: backend name, priority as
                    // an int, and Base64 text of the extras, where SQL NULL gives null extras.
                    builder.setPriority(PriorityMapping.fromInt(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    builder.extras = string == null ? null : Base64.decode(string, Base64.DEFAULT);
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
            case 8: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.defaultEncoding;
                // Code 8 only counts rows and leaves the cursor where it is, while code 9 advances
                // it by one row.
                if (cursor.getCount() > 0) {
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(false);
            }
            case 9:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 10: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.defaultEncoding;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                // Code 10 joins every column-0 blob in row order: chunks of 3 and 5 bytes give an
                // 8-byte array with the second copied at offset 3, and an empty cursor gives a
                // zero-length array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.defaultEncoding;
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (method) {
            case 13:
                ((Player.EventListener) obj).onSeekProcessed();
                return;
            default:
                PlayerTimeoutException timeout = new PlayerTimeoutException(1);
                ((Player.EventListener) obj).onPlayerError(new PlaybackException(2, timeout, 1003));
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        int i = FaceDownLockBaseActivity.defaultType;
    }

    @Override
    public final void onFailure(Exception exception) {
    }

    @Override
    public final void onIterationFinished(Object obj, FlagSet flags) {
        AnalyticsListener listener = (AnalyticsListener) obj;
    }

    @Override
    public final void accept(Object obj) {
        ((SessionEvents.Handler) obj).handle();
    }
}
