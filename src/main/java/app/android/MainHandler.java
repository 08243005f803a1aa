/*
 * Android Handler subclass whose constructors pick its Looper: most bind to the Looper passed in,
 * one also takes a Handler.Callback, which the base class offers each message to first.
 */
package app.android;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler(Looper looper, int i) {
        super(looper);
        switch (i) {
            case 4:
                Looper.getMainLooper();
                return;
            case 5:
                Looper.getMainLooper();
                return;
            case 6:
                Looper.getMainLooper();
                return;
            default:
                Looper.getMainLooper();
                return;
        }
    }

    /**
     * Binds to the calling thread's Looper; Handler throws if that thread has none.
     */
    public MainHandler() {
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
