package player;

import app.compose.common.CommonUtils;
import base.Unit;
import continuations.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import media.MediaItem;
import media.MediaPlayer;
import ui.common.Continuation;

public final class VideoSourceSetter extends SuspendLambda implements Function2 {
    public final MediaPlayer player;

    public VideoSourceSetter(MediaPlayer player, Continuation continuation) {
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
        // Rethrows a failure carried by the resume value before the player is touched.
        CommonUtils.throwIfFailure(obj);
        MediaPlayer mediaPlayer = this.player;
        // A null player makes this a no-op that still completes with Unit.
        if (mediaPlayer != null) {
            mediaPlayer.setMediaItem(MediaItem.fromUri("https://cdn.example/video_output.mp4"));
            // Prepare only after the item is set; play-when-ready comes last so playback starts
            // once preparation finishes.
            mediaPlayer.prepare();
            mediaPlayer.setPlayWhenReady(true);
        }
        return Unit.INSTANCE;
    }
}
