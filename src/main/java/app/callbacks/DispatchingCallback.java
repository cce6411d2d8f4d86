/*
 * A single class stands in for many callback interfaces and picks its behaviour from the integer
 * kind fixed at construction, so each instance acts as one specific listener, mapper, parser or
 * continuation. Every interface method switches on kind, and the same number means different
 * things in different methods: kind 6 logs a Boolean in accept but parses a session in parse. The
 * parse cases read crash-report JSON through an Android JsonReader, building file entries, thread
 * info and binary images, and nested arrays reuse this class with another kind. The then cases
 * adapt Play services Tasks, either passing a token through or turning call-status failures into
 * Firestore exceptions.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Locale;

import encoding.JsonEncoder;

import remote.StatusErrors;

import report.CrashReport;
import report.FileEntry;

import reportjson.ReportJson;

import rpc.CallStatusException;
import rpc.CallStatusRuntimeException;

import storage.EventStore;

import text.Strings;

public final class DispatchingCallback implements fetch.Fetcher.Callback, messaging.MessageStream.Listener, parsing.JsonObjectParser, database.DataStore.Query.RowMapper, Continuation, remote.ResultListener, remote.ErrorListener, OnSuccessListener, reactive.RunAction, reactive.ValueMapper, reactive.ValueConsumer, listeners.ListenerGroup.Notifier {
    // Selects which callback behaviour this instance performs.
    public final int kind;

    /**
     * Only kind is stored, so an instance carries no other state and the same instance can be
     * reused for repeated calls.
     */
    public DispatchingCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The event, load info and load data arguments are not kept; only kind is stored.
     */
    public DispatchingCallback(player.PlayerListener.EventInfo eventInfo, source.LoadInfo loadInfo, source.LoadData loadData, int kind) {
        this.kind = kind;
    }

    public final void accept(Object obj) {
        // Kinds 0, 1, 4, 5, 7, 9 and the default cast obj to Throwable, so any other argument type
        // for those kinds throws ClassCastException; kinds 2, 3, 6 and 8 expect a String,
        // FetchResponse, Boolean and FetchResponse respectively.
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 2: {
                String message = (String) obj;
                logging.AppLog.trace();
                return;
            }
            case 3: {
                inbox.FetchResponse response = (inbox.FetchResponse) obj;
                logging.AppLog.trace();
                return;
            }
            case 4:
                ((Throwable) obj).getMessage();
                return;
            case 5:
                ((Throwable) obj).getMessage();
                return;
            case 6: {
                Boolean flag = (Boolean) obj;
                logging.AppLog.debug();
                return;
            }
            case 7:
                ((Throwable) obj).getMessage();
                return;
            case 8: {
                inbox.FetchResponse response = (inbox.FetchResponse) obj;
                // Locale.US keeps the digits ASCII whatever the device locale; a response holding
                // 3 messages formats as "Successfully fetched 3 messages from backend".
                String.format(Locale.US, "Successfully fetched %d messages from backend", Integer.valueOf(response.getMessages().size()));
                logging.AppLog.debug();
                return;
            }
            case 9:
                ((Throwable) obj).getMessage();
                return;
            default:
                ((Throwable) obj).getMessage();
                return;
        }
    }

    public final void onEvent(events.Event event) {
        Object value = event;
    }

    public final void onMessage(messaging.Message message) {
    }

    public final Object apply(Object obj) {
        // Kinds 19 to 22 read column 0 of the cursor's current row as a long, so the cursor must
        // already be positioned on a row; any unlisted kind expects an InboxMessage.
        switch (this.kind) {
            case 14:
                CrashReport report = (CrashReport) obj;
                JsonEncoder encoder = ReportJson.JSON_ENCODER;
                StringWriter stringWriter = new StringWriter();
                // An IOException from the encoder is swallowed, so a failed encode returns
                // whatever text was written before the failure, possibly an empty byte array.
                try {
                    encoder.encode(report, stringWriter);
                } catch (IOException ignored) {
                }
                // The bytes are always UTF-8, independent of the platform default charset.
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            case 17:
                return ((docs.DocumentEntry) obj).getData();
            case 19:
                return Long.valueOf(((Cursor) obj).getLong(0));
            case 20: {
                Cursor cursor = (Cursor) obj;
                int schemaVersion = EventStore.SCHEMA_VERSION;
                return Long.valueOf(cursor.getLong(0));
            }
            case 21: {
                Cursor cursor = (Cursor) obj;
                int schemaVersion = EventStore.SCHEMA_VERSION;
                return Long.valueOf(cursor.getLong(0));
            }
            case 22:
                return Long.valueOf(((Cursor) obj).getLong(0));
            default:
                return ((inbox.InboxMessage) obj).getContent();
        }
    }

    public final Object parse(JsonReader reader) throws IOException {
        // Kinds 8 and 9 both parse an event, and kind 12 and the default both parse a frame.
        switch (this.kind) {
            case 6:
                return ReportJson.parseSession(reader);
            case 7:
                JsonEncoder fileEncoder = ReportJson.JSON_ENCODER;
                // Properties may come in any order and unknown names are skipped, so the reader
                // stays aligned with the object's structure however many extra fields appear.
                reader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            reader.skipValue();
                        } else {
                            String nextString = reader.nextString();
                            // With NO_WRAP the contents are expected as one unbroken Base64 line.
                            contents = Base64.decode(nextString, Base64.NO_WRAP);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        String nextFilename = reader.nextString();
                        filename = nextFilename;
                        if (nextFilename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                reader.endObject();
                // Missing names accumulate in order; with neither present the message reads
                // "Missing required properties: filename contents".
                String missing = "";
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = Strings.concat(missing, " contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
                }
                return new FileEntry(filename, contents);
            case 8:
                return ReportJson.parseEvent(reader);
            case 9:
                return ReportJson.parseEvent(reader);
            case 10:
                JsonEncoder threadEncoder = ReportJson.JSON_ENCODER;
                report.ThreadInfo.Builder threadBuilder = new report.ThreadInfo.Builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String threadField = reader.nextName();
                    int field = -1;
                    // The switch on the name's hash code narrows the candidates and equals then
                    // confirms the match, since different strings can share a hash; unmatched
                    // names leave field at -1 and fall to skipValue.
                    switch (threadField.hashCode()) {
                        case -1266514778:
                            if (threadField.equals("frames")) {
                                field = 0;
                            }
                            break;
                        case 3373707:
                            if (threadField.equals("name")) {
                                field = 1;
                            }
                            break;
                        case 2125650548:
                            if (threadField.equals("importance")) {
                                field = 2;
                            }
                            break;
                    }
                    switch (field) {
                        case 0:
                            // Frames are a JSON array whose elements are each parsed by a new
                            // instance of kind 12, which reads a frame.
                            threadBuilder.frames = ReportJson.parseArray(reader, new DispatchingCallback(12));
                            break;
                        case 1:
                            String threadName = reader.nextString();
                            if (threadName == null) {
                                throw new NullPointerException("Null name");
                            }
                            threadBuilder.name = threadName;
                            break;
                        case 2:
                            // JsonReader.nextInt fails if the value cannot be read as an int.
                            threadBuilder.importance = reader.nextInt();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return threadBuilder.build();
            case 11:
                JsonEncoder imageEncoder = ReportJson.JSON_ENCODER;
                report.BinaryImage.Builder imageBuilder = new report.BinaryImage.Builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String imageField = reader.nextName();
                    int i = -1;
                    // This uses the same hash-then-equals dispatch as the thread object, across
                    // four image fields.
                    switch (imageField.hashCode()) {
                        case 3601339:
                            if (imageField.equals("uuid")) {
                                i = 0;
                                break;
                            }
                            break;
                        case 3373707:
                            if (imageField.equals("name")) {
                                i = 1;
                                break;
                            }
                            break;
                        case 3530753:
                            if (imageField.equals("size")) {
                                i = 2;
                                break;
                            }
                            break;
                        case 1153765347:
                            if (imageField.equals("baseAddress")) {
                                i = 3;
                                break;
                            }
                            break;
                    }
                    switch (i) {
                        case 0:
                            // The uuid arrives Base64-encoded; it is decoded to bytes, then turned
                            // into a string with the report charset.
                            byte[] decode = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            imageBuilder.uuid = new String(decode, CrashReport.CHARSET);
                            break;
                        case 1:
                            String imageName = reader.nextString();
                            if (imageName == null) {
                                throw new NullPointerException("Null name");
                            } else {
                                imageBuilder.name = imageName;
                                break;
                            }
                        case 2:
                            // size and baseAddress are read as 64-bit longs.
                            imageBuilder.size = reader.nextLong();
                            break;
                        case 3:
                            imageBuilder.baseAddress = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return imageBuilder.build();
            case 12:
                return ReportJson.parseFrame(reader);
            default:
                return ReportJson.parseFrame(reader);
        }
    }

    public final void invoke(Object obj) {
        // Kind 0 calls onReset, kind 1 calls onStart, and every other kind calls onStop on the
        // notified listener.
        switch (this.kind) {
            case 0:
                ((player.PlayerListener) obj).onReset();
                return;
            case 1:
                ((player.PlayerListener) obj).onStart();
                return;
            default:
                ((player.PlayerListener) obj).onStop();
                return;
        }
    }

    public final void onSuccess(Object obj) {
        // Kind 23 expects a Connection and releases it; every other kind treats the result as a
        // String and only logs.
        if (this.kind != 23) {
            String str = (String) obj;
            logging.AppLog.debug();
            return;
        }
        rpc.Connection connection = (rpc.Connection) obj;
        connection.release();
    }

    public final void run() {
        // Kinds 26 and 27 only trace; any other kind sets the shared static Flags.initialized to
        // true.
        int i = this.kind;
        if (i != 26) {
            if (i != 27) {
                flags.Flags.initialized = true;
            } else {
                logging.AppLog.trace();
            }
        } else {
            logging.AppLog.trace();
        }
    }

    public final Object then(Task task) throws Exception {
        // Kind 16 moves the token out of a successful TokenResult into a new completed task, or
        // returns a failed task carrying the same exception.
        switch (this.kind) {
            case 16:
                if (task.isSuccessful()) {
                    return Tasks.forResult(((auth.TokenResult) task.getResult()).getToken());
                }
                return Tasks.forException(task.getException());
            default:
                int statusVersion = StatusErrors.VERSION;
                // On success the result is passed through unchanged as Void.
                if (task.isSuccessful()) {
                    return (Void) task.getResult();
                }
                Exception exception = task.getException();
                // Call-status exceptions, checked or runtime, are first converted from their
                // status into a matching exception before the type check below.
                if (exception instanceof CallStatusException) {
                    exception = StatusErrors.exceptionFromStatus(((CallStatusException) exception).status);
                } else if (exception instanceof CallStatusRuntimeException) {
                    exception = StatusErrors.exceptionFromStatus(((CallStatusRuntimeException) exception).status);
                }
                // An exception that already has the Firestore type is rethrown as it is; anything
                // else is wrapped with code UNKNOWN and its message, keeping the original as the
                // cause.
                if (exception instanceof com.google.firebase.firestore.FirebaseFirestoreException) {
                    throw exception;
                }
                throw new com.google.firebase.firestore.FirebaseFirestoreException(exception.getMessage(), com.google.firebase.firestore.FirebaseFirestoreException.Code.UNKNOWN, exception);
        }
    }
}
