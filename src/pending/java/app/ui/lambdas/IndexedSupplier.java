/*
 * Zero-argument function whose invoke picks its result by kind: a new grid state, theme defaults,
 * a client or handler, a packed long holding 0, null, or a fixed message string. Cases that
 * construct objects build a new instance on every call. Cases 2, 3 and 5 return a static field's
 * current value, and the string cases return the same text every time.
 */
package app.ui.lambdas;

import android.os.Handler;
import android.os.Looper;

import cast.CastSessionLogger;
import cast.TimestampUpdater;

import clients.ClientProvider;

import com.calvazo.android.MainActivity;

import functions.Function0;

import helpers.DefaultEntry;

import locals.LocalsHolder;

import material.ColorScheme;

import network.HttpClient;

import reflect.PropertyRef;

import runtime.LocalValue;

import app.theme.AppTheme;
import theme.ThemeDefaults;

import unit.PackedLong;

/** Supplies one of several fixed values, chosen by {@link #kind}. */
public final class IndexedSupplier implements Function0 {
    public final int kind;

    public IndexedSupplier(int i1) {
        this.kind = i1;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // rememberGridState uses this as the initial state when nothing was saved.
                return new GridState(0, 0);
            case 1:
                {
                    // Reads AppTheme.colorScheme, which initializes AppTheme if it has not been
                    // already, then returns null rather than the scheme.
                    ColorScheme colorScheme = AppTheme.colorScheme;
                    return null;
                }
            case 2:
                return AppTheme.defaultColors;
            case 3:
                return AppTheme.defaultShapes;
            case 4:
                return new ThemeDefaults();
            case 5:
                return DefaultEntry.INSTANCE;
            case 6:
                return "!!!! RESET DEEPLINKER !!!!";
            case 7:
                {
                    // Each call builds a new HttpClient inside a new ClientProvider, so callers
                    // that want one shared client must keep the result.
                    HttpClient client = new HttpClient();
                    return new ClientProvider(client);
                }
            case 8:
                // The handler is bound to the main thread's looper, whichever thread invokes this.
                return new Handler(Looper.getMainLooper());
            case 9:
                {
                    // Like kind 1, reads a static field, which initializes its class if needed,
                    // and returns null.
                    LocalValue value = LocalsHolder.value;
                    return null;
                }
            case 10:
                // Kinds 10 and 11 each return a new PackedLong holding 0 on every call.
                return new PackedLong(0L);
            case 11:
                return new PackedLong(0L);
            case 12:
                {
                    // Reading delegatedProperties initializes CastSessionLogger if needed before
                    // the fixed message is returned. Kinds 13 and 20 follow the same pattern with
                    // their own classes.
                    PropertyRef[] properties = CastSessionLogger.delegatedProperties;
                    return "Cast session listeners configured for OutputSwitcher support";
                }
            case 13:
                {
                    PropertyRef[] properties = CastSessionLogger.delegatedProperties;
                    return "Transferred playback back from cast device";
                }
            case 14:
                return "Cast session suspended";
            case 15:
                return "Cast session starting";
            case 16:
                return "Cast session resumed";
            case 17:
                return "Cast session ended";
            case 18:
                return "Cast session ending";
            case 19:
                return "Cast session resuming";
            case 20:
                {
                    PropertyRef[] properties = TimestampUpdater.delegatedProperties;
                    return "Timestamp update stopped.";
                }
            case 21:
                {
                    // Reads MainActivity.instanceCount and discards it before returning the fixed
                    // text.
                    int count = MainActivity.instanceCount;
                    return "Handle intent";
                }
            case 22:
                return "clearAll";
            case 23:
                return "flushPlayCounts";
            case 24:
                return "Cancelled flush timer";
            case 25:
                return "Nothing to flush";
            case 26:
                return "Started flush timer: 10000 ms";
            case 27:
                return "Clearing preload manager";
            case 28:
                return "Received NavigateToCreatorProfile event with null handle";
            // Kind 29 and any other value, negatives included, land here.
            default:
                return "Cannot hide creator: handle is null";
        }
    }
}
