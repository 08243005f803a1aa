/*
 * A coroutine body that, when both a media URL and a player are present, hands the parsed URL to
 * the player. create() copies the captured URL and player into a fresh instance for the given
 * continuation, and invoke() builds that instance and runs invokeSuspend on it at once. The body
 * has no suspension point and returns Unit. A null URL or a null player makes it return without
 * touching the player.
 */
package app.ui.widgets;

import B3.g_2;

import B3.N_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import S8.L_2;

import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class PrepareMediaCoroutine extends SuspendLambda implements Function2 {
    public final String mediaUrl;
    public final ExoPlayer player;

    public PrepareMediaCoroutine(String mediaUrl, ExoPlayer exoPlayer, Continuation continuation) {
        super(2, continuation);
        this.mediaUrl = mediaUrl;
        this.player = exoPlayer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrepareMediaCoroutine(this.mediaUrl, this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((PrepareMediaCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s8.a_2.x(obj);
        String url = this.mediaUrl;
        if (url != null) {
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                // The player is cast to the concrete g_2 type to reach x() and w0().
                g_2 playerImpl = (g_2) exoPlayer;
                playerImpl.x();
                // The URL is parsed into a Uri, passed through N_2.b and then L_2.s, and only then
                // given to w0.
                playerImpl.w0(L_2.s(N_2.b(Uri.parse(url))));
            }
        }
        return Unit.INSTANCE;
    }
}
