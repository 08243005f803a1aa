package app.player2;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.runtime.DisposableEffectResult;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * When disposed, releases the player for playerIndex and clears its slot so the slot never holds a
 * released player.
 */
public final class PlayerDisposable implements DisposableEffectResult {
    public final int playerIndex;
    public final VideoCoverViewModel viewModel;

    public PlayerDisposable(VideoCoverViewModel viewModel, int playerIndex) {
        this.viewModel = viewModel;
        this.playerIndex = playerIndex;
    }

    @Override
    public final void dispose() {
        // Get the MutableStateFlow associated with the player index
        Object playerStateFlow = viewModel.getPlayerState(playerIndex);

        // Cast StateFlow to MutableStateFlow to modify its value
        MutableStateFlow mutableStateFlow = (MutableStateFlow) playerStateFlow;

        // Get the current player from the StateFlow and release it if not null
        ExoPlayer player = (ExoPlayer) mutableStateFlow.getValue();
        if (player != null) {
            ExoPlayer audioPlayer = (ExoPlayer) player;
            audioPlayer.release(); // Release the player resources
        }

        // Clear the player from the StateFlow
        mutableStateFlow.setValue(null);
    }
}
