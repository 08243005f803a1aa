/*
 * Coroutine body that acts only when its target and current indexes are equal. It then records
 * that index on the view model and walks the view model's players map, calling setPlaying(true) on
 * the player under the target key and setPlaying(false) on every other non-null player. create
 * copies the captured indexes and view model into a fresh instance for each run, and invoke runs
 * the body at once.
 */
package app.player2;

import base.Unit;

import functions.Function2;

import continuation.Continuation;

import coroutineimpl.SuspendLambda;

import intrinsics.CoroutineSingletons;

import resultutil.ResultKt;

import scope.CoroutineScope;

import flows.MutableFlow;
import flows.MutableStateFlow;

import media.BasePlayer;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Map;
import java.util.Set;

public final class VideoCoverUpdateLambda extends SuspendLambda implements Function2 {
    public final int $currentIndex;
    public final int $targetIndex;

    public final VideoCoverViewModel this$0;

    public VideoCoverUpdateLambda(int targetIndex, int currentIndex, VideoCoverViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$targetIndex = targetIndex;
        this.$currentIndex = currentIndex;
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int currentIndex = this.$currentIndex;
        VideoCoverViewModel viewModel = this.this$0;
        return new VideoCoverUpdateLambda(this.$targetIndex, currentIndex, viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never returns COROUTINE_SUSPENDED, so invoke can ignore the result of
        // invokeSuspend and report Unit directly.
        VideoCoverUpdateLambda lambda = (VideoCoverUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when the resume value is a failure result, before any view model state is
        // touched.
        ResultKt.throwOnFailure(obj);

        int currentIndex = this.$currentIndex;
        int targetIndex = this.$targetIndex;

        // Check if the current index is the target index
        if (targetIndex == currentIndex) {
            VideoCoverViewModel viewModel = this.this$0;

            // Update the current index in ViewModel
            viewModel.currentIndex = targetIndex;

            // Iterate over all players and set their state based on the target index
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) viewModel.players).entrySet()) {
                // Keys are read as Number and values as MutableStateFlow holding an ExoPlayer or
                // null, so the players map must hold those types or the casts throw.
                int index = ((Number) entry.getKey()).intValue();
                MutableFlow flow = (MutableFlow) entry.getValue();

                // Play the player at the target index, pause others
                if (index == targetIndex) {
                    ExoPlayer player = (ExoPlayer) ((MutableStateFlow) flow).getValue();
                    // Entries whose flow holds null, as after a player has been released and
                    // cleared, are skipped.
                    if (player != null) {
                        ((BasePlayer) player).setPlaying(true); // Play this player
                    }
                } else {
                    ExoPlayer player = (ExoPlayer) ((MutableStateFlow) flow).getValue();
                    if (player != null) {
                        ((BasePlayer) player).setPlaying(false); // Pause this player
                    }
                }
            }
        }

        // Return Unit to indicate completion
        return Unit.INSTANCE;
    }
}
