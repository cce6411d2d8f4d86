/*
 * The class has no fields, so every helper acts only through its arguments and return value. The
 * helpers fall into string and builder joins, map builders, a few pass-through calls, and mappers
 * that turn small 1-based int codes into constant names.
 */
package app.splash;

import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.util.ListenerSet;
import app.listeners.Listener;

import com.applovin.impl.sdk.v_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.measurement.internal.zzge;
import com.inmobi.media.gg_2;
import com.inmobi.media.hg_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Mixed static helpers. As a ListenerSet.Event it forwards each listener to onEvent. The
 * constructor ignores its arguments.
 */
public final class MiscUtils implements ListenerSet.Event {

    /**
     * String.valueOf turns null into "null", so a null string counts as 4 characters: offset 10
     * with null gives 14.
     */
    public static int lengthWithOffset(final String string1, final int offset) {
        return offset + String.valueOf(string1).length();
    }

    /**
     * Int arithmetic wraps on overflow. For "a" (hashCode 97), hash 3 and factor 2 gives 2 * (3 +
     * 97) = 200. A null string1 throws NullPointerException.
     */
    public static int hashWithFactor(final String string1, final int hash,
                                     final int factor) {
        return factor * (hash + string1.hashCode());
    }

    /**
     * The binder is read from the parcel's current position before recycle() runs, and the parcel
     * must not be used once this returns.
     */
    public static IObjectWrapper readBinderWrapper(final Parcel parcel) {
        final IObjectWrapper readStrongBinder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return readStrongBinder;
    }

    /**
     * Java string concatenation prints null as "null", so ("id", 5) gives "id5" and (null, 5)
     * gives "null5".
     */
    public static String concatLong(final String string, final long suffix) {
        return string + suffix;
    }

    public static String concatFragment(final String string1, final Fragment fragment, final String string3) {
        return string1 + fragment + string3;
    }

    /**
     * Class.toString adds a "class " or "interface " prefix: ("type ", String.class) gives "type
     * class java.lang.String".
     */
    public static String concatClassName(final String string, final Class<?> aClass) {
        return string + aClass;
    }

    /**
     * The parameter named suffix is placed first: ("x", "y") gives "xy".
     */
    public static String concatPair(final String suffix, final String string) {
        return suffix + string;
    }

    public static String concatFour(final String string1, final String string2, final String string3, final String string4) {
        return string1 + string2 + string3 + string4;
    }

    /**
     * Appends to the caller's builder and returns all its content, including anything already in
     * it: sb "ab", prefix "c", '1', '2' gives "abc12".
     */
    public static String appendChars(final StringBuilder sb, final String prefix, final char ch1, final char ch2) {
        sb.append(prefix);
        sb.append(ch1);
        sb.append(ch2);
        return sb.toString();
    }

    public static String appendFour(final StringBuilder sb, final String s1, final String s2, final String s3, final String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    public static StringBuilder newBuilder(final String string) {
        return new StringBuilder().append(string);
    }

    /**
     * ("w=", 3, "px") gives "w=3px".
     */
    public static StringBuilder newBuilderWithInt(final String string1, final int int1, final String string2) {
        return new StringBuilder().append(string1).append(int1).append(string2);
    }

    public static StringBuilder newBuilderWithInts(final String string1, final int int1, final String string2, final int int2, final String string3) {
        return new StringBuilder().append(string1).append(int1).append(string2).append(int2).append(string3);
    }

    /**
     * Returns a mutable raw HashMap with one entry, so callers may add more keys.
     */
    public static HashMap singletonMap(final String key, final String value) {
        final HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    public static Map unmodifiableCopy(final HashMap hashMap) {
        // Copying first means later changes to the argument don't show through the result, and the
        // result rejects writes with UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void setWindowColor(final int color, final Window window) {
        // color is a packed ARGB int, so an alpha byte of zero gives a fully transparent
        // background.
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Values are boxed to Integer. Later puts overwrite earlier ones, so if mName1 equals mName4
     * the map keeps value4.
     */
    public static void putFour(final int value1, final HashMap hashMap, final String mName1, final int value2, final String mName2, final int value3, final String mName3, final int value4, final String mName4) {
        hashMap.put(mName1, value1);
        hashMap.put(mName2, value2);
        hashMap.put(mName3, value3);
        hashMap.put(mName4, value4);
    }

    public static void logError(final zzge measurementService, final String message) {
        measurementService.zzay().zzk().zza(message);
    }

    public static void reportException(final Exception e2, final gg_2 gg) {
        gg.a(new hg_2(e2));
    }

    /**
     * The two view strings are joined before the call: ("btn", "_tap", ctx, "m") passes "m" and
     * "btn_tap", in that order.
     */
    public static void sendEvent(final String view, final String s, final v_2 context, final String msg) {
        context.b(msg, view + s);
    }

    /**
     * Whitespace counts as text: "  " returns false, and only zero characters returns true.
     */
    public static boolean isEmptyText(final EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    @Override
    public void invoke(final Object o) {
        ((Listener) o).onEvent();
    }

    public MiscUtils(final Listener.EventInfo eventInfo, final int n, int n2) {
    }

    /**
     * Like most mappers here, any code outside its range, including 0, returns the four-letter
     * string "null", not a null reference.
     */
    public static String expeditedWorkName(final int i) {
        if (i == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (i == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }

    public static String sortDirectionName(final int i) {
        if (i == 1) {
            return "ASCENDING";
        }
        if (i == 2) {
            return "DESCENDING";
        }
        if (i == 3) {
            return "CONTAINS";
        }
        return "null";
    }

    public static String documentStateName(final int i) {
        if (i == 1) {
            return "INVALID";
        }
        if (i == 2) {
            return "FOUND_DOCUMENT";
        }
        if (i == 3) {
            return "NO_DOCUMENT";
        }
        if (i == 4) {
            return "UNKNOWN_DOCUMENT";
        }
        return "null";
    }

    /**
     * This mapper has no string fallback: any code other than 1 or 2 reaches throw null, which
     * raises NullPointerException.
     */
    public static String limitName(final int i) {
        if (i == 1) {
            return "LIMIT_TO_FIRST";
        }
        if (i != 2) {
            throw null;
        }
        return "LIMIT_TO_LAST";
    }

    public static String decoderStateName(final int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (i == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    /**
     * Codes 1 to 10 map in order. Code 9 gives upper-case "NULL", which differs from the
     * lower-case "null" fallback.
     */
    public static String jsonTokenName(final int i) {
        if (i == 1) {
            return "BEGIN_ARRAY";
        }
        if (i == 2) {
            return "END_ARRAY";
        }
        if (i == 3) {
            return "BEGIN_OBJECT";
        }
        if (i == 4) {
            return "END_OBJECT";
        }
        if (i == 5) {
            return "NAME";
        }
        if (i == 6) {
            return "STRING";
        }
        if (i == 7) {
            return "NUMBER";
        }
        if (i == 8) {
            return "BOOLEAN";
        }
        if (i == 9) {
            return "NULL";
        }
        if (i == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    public static String threadModeName(final int i) {
        if (i == 1) {
            return "PostThread";
        }
        if (i == 2) {
            return "MainThread";
        }
        if (i == 3) {
            return "BackgroundThread";
        }
        if (i == 4) {
            return "Async";
        }
        return "null";
    }

    /**
     * Code 4 gives "NULL", which callers must tell apart from the fallback "null" returned for
     * codes outside 1 to 7.
     */
    public static String layerTypeName(final int i) {
        if (i == 1) {
            return "PRE_COMP";
        }
        if (i == 2) {
            return "SOLID";
        }
        if (i == 3) {
            return "IMAGE";
        }
        if (i == 4) {
            return "NULL";
        }
        if (i == 5) {
            return "SHAPE";
        }
        if (i == 6) {
            return "TEXT";
        }
        if (i == 7) {
            return "UNKNOWN";
        }
        return "null";
    }
}
