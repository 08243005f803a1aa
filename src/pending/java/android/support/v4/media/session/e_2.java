/*
 * Receives IMediaControllerCallback calls: this Binder attaches itself under the interface
 * descriptor, and onTransact reads each incoming parcel and dispatches on its code. Code 3 decodes
 * a playback state for onPlaybackStateChanged, codes 2 and 4 to 8 end in AssertionError, and
 * unknown codes fall back to Binder's own handling. The weak reference e is final and created
 * around null, so every check of it finds nothing and those paths return normally.
 */
package android.support.v4.media.session;

import W8.s_2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class e_2 extends Binder implements IMediaControllerCallback {
    public final WeakReference e;

    public e_2() {
        // Attaching lets queryLocalInterface on this binder return this object itself to callers
        // in the same process.
        attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        this.e = new WeakReference(null);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat stateCompat) {
        if (this.e.get() != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 16777215 form the platform's user call range, so only they must carry the
        // descriptor token; enforceInterface throws a SecurityException on a mismatch.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
        }
        // This is the platform's INTERFACE_TRANSACTION code, answered with the descriptor string
        // before any dispatch.
        if (code == 1598968902) {
            reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
            return true;
        }
        switch (code) {
            case 1:
                {
                    // Consumes a string and then a bundle; neither value is used afterward.
                    data.readString();
                    Bundle bundle = (Bundle) s_2.i(data, Bundle.CREATOR);
                    if (this.e.get() != null) {
                        throw new ClassCastException();
                    }
                    break;
                }
            case 2:
                throw new AssertionError();
            case 3:
                // Pairs with the a_2 proxy, which sends code 3 as a one-way call, so nothing is
                // written to reply here.
                onPlaybackStateChanged((PlaybackStateCompat) s_2.i(data, PlaybackStateCompat.CREATOR));
                return true;
            case 4:
                {
                    MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat) s_2.i(data, MediaMetadataCompat.CREATOR);
                    throw new AssertionError();
                }
            case 5:
                {
                    data.createTypedArrayList(MediaSessionCompat$QueueItem.CREATOR);
                    throw new AssertionError();
                }
            case 6:
                {
                    CharSequence charSequence = (CharSequence) s_2.i(data, TextUtils.CHAR_SEQUENCE_CREATOR);
                    throw new AssertionError();
                }
            case 7:
                {
                    Bundle bundle = (Bundle) s_2.i(data, Bundle.CREATOR);
                    throw new AssertionError();
                }
            case 8:
                {
                    ParcelableVolumeInfo parcelableVolumeInfo = (ParcelableVolumeInfo) s_2.i(data, ParcelableVolumeInfo.CREATOR);
                    throw new AssertionError();
                }
            // Codes 9, 11 and 12 each consume one int, and code 13 reads none, before the same
            // check of e.
            case 9:
                {
                    data.readInt();
                    if (this.e.get() != null) {
                        throw new ClassCastException();
                    }
                    break;
                }
            // Unlike its neighbours, code 10 returns true without checking e.
            case 10:
                {
                    data.readInt();
                    return true;
                }
            case 11:
                {
                    data.readInt();
                    if (this.e.get() != null) {
                        throw new ClassCastException();
                    }
                    break;
                }
            case 12:
                {
                    data.readInt();
                    if (this.e.get() != null) {
                        throw new ClassCastException();
                    }
                    break;
                }
            case 13:
                if (this.e.get() != null) {
                    throw new ClassCastException();
                }
                break;
            // Binder's default handler answers its standard system codes and returns false for all
            // others.
            default:
                return super.onTransact(code, data, reply, flags);
        }
        return true;
    }
}
