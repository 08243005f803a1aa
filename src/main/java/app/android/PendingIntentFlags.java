/*
 * Flag value that is nonzero on API level 31 and up, otherwise 0, so OR-ing it in changes nothing.
 */
package app.android;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int immutableFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
