/*
 * Sends playback-state callbacks to a remote IMediaControllerCallback through the binder held in
 * e, which must be set before use.
 */
package android.support.v4.media.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class a_2 implements IMediaControllerCallback {
    public IBinder e;

    @Override
    public final IBinder asBinder() {
        return this.e;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat stateCompat) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("android.support.v4.media.session.IMediaControllerCallback");
            // A leading int of 1 or 0 marks whether a state follows, so a null state is sent as a
            // bare 0.
            if (stateCompat != null) {
                parcelObtain.writeInt(1);
                stateCompat.writeToParcel(parcelObtain, 0);
            } else {
                parcelObtain.writeInt(0);
            }
            // Code 3 with flag 1, IBinder.FLAG_ONEWAY, returns without waiting, so no reply parcel
            // is passed.
            this.e.transact(3, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }
}
