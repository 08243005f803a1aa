/*
 * Declares the calls of a media-session binder interface, with IInterface supplying asBinder. Most
 * members are void commands: next, previous and stop take nothing, while others take ratings,
 * URIs, media descriptions (some with an index), numbers, or a bundle paired with a string. The
 * rest return playback state, metadata, volume info, extras, a pending intent, text or numbers. F
 * and p0 each take an IMediaControllerCallback, whose proxy a_2 and receiver e_2 are defined
 * alongside.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.view.KeyEvent;

public interface d_2 extends IInterface {
    void A0();

    void B1(Bundle bundle, String value);

    void C0(Uri uri, Bundle bundle);

    void F(IMediaControllerCallback callback);

    /**
     * Alone among the calls, this one carries a result receiver wrapper beside its string and
     * bundle.
     */
    void F1(String value, Bundle bundle, MediaSessionCompat$ResultReceiverWrapper receiver);

    void G1();

    void J(RatingCompat rating);

    void J1();

    void L(Bundle bundle, String value);

    void M(Uri uri, Bundle bundle);

    void O1(Bundle bundle, String value);

    void R1(long value);

    void S(MediaDescriptionCompat description);

    boolean T();

    ParcelableVolumeInfo U1();

    void V(MediaDescriptionCompat description);

    PendingIntent W();

    void X();

    /**
     * The only call that takes a key event, and one of the few commands that returns a result.
     */
    boolean X0(KeyEvent event);

    void a();

    void a2(int value);

    void b(float value);

    PlaybackStateCompat c();

    int d();

    void e1(RatingCompat rating, Bundle bundle);

    void f();

    void g(long value);

    void g1(MediaDescriptionCompat description, int index);

    Bundle getExtras();

    void h0(int first, int second);

    String h1();

    void i();

    CharSequence i0();

    void j1(boolean value);

    void j2(Bundle bundle, String value);

    void k(int value);

    MediaMetadataCompat n();

    void n0(Bundle bundle, String value);

    void next();

    Bundle o0();

    void p0(IMediaControllerCallback callback);

    void previous();

    void stop();

    int u();

    void v();

    long w();

    void w0(int first, int second);

    void w1(int value);

    String y();
}
