/*
 * Replaces a clip player state with a copy made by copy$default from the player's current position
 * as a millisecond duration; a null state maps to null.
 */
package app.hooks.feed;

import java.util.function.UnaryOperator;
import time.DurationUnit;
import time.Durations;

public final class ClipDurationMapper implements UnaryOperator {
    @Override
    public final Object apply(Object value) {
        ClipPlayerState clipPlayerState = (ClipPlayerState) value;
        return clipPlayerState != null ? ClipPlayerState.copy$default(clipPlayerState, Durations.toDuration(clipPlayerState.playerHolder.player.currentPositionMillis(), DurationUnit.MILLISECONDS), 0L, 0L, 55) : null;
    }
}
