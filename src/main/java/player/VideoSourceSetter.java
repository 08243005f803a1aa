/*
 * Loads one fixed video URI into the given media3 Player, prepares it and turns on
 * play-when-ready, all inside a coroutine body. `create` builds a fresh instance carrying the same
 * player, and `invoke` runs that instance's `invokeSuspend` with `Unit`. The body never suspends,
 * so it finishes in that single call.
 */
package player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import kotlin.coroutines.Continuation;

public final class VideoSourceSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Player player;

    public VideoSourceSetter(Player player, Continuation continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new VideoSourceSetter(this.player, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((VideoSourceSetter) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Player mediaPlayer = this.player;
        // A null player turns the whole body into a no-op that still returns Unit.
        if (mediaPlayer != null) {
            mediaPlayer.setMediaItem(MediaItem.fromUri("https://cdn.example/video_output.mp4"));
            // The media item must be set before prepare, and play-when-ready lets playback begin
            // on its own once preparation ends.
            mediaPlayer.prepare();
            mediaPlayer.setPlayWhenReady(true);
        }
        return Unit.INSTANCE;
    }
}
