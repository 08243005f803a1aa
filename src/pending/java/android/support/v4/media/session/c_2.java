/*
 * Wraps a binder in e and returns it from asBinder; its F and n throw immediately instead of
 * returning.
 */
package android.support.v4.media.session;

import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;

public final class c_2 implements d_2 {
    public IBinder e;

    @Override
    public final void F(IMediaControllerCallback callback) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this.e;
    }

    @Override
    public final MediaMetadataCompat n() {
        throw null;
    }
}
