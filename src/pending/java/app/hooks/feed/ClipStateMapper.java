/*
 * Applies one of two updates to a value, chosen by variant and using two captured objects. Variant
 * 0 adds playback time to a clip player state. It takes the time between the primary snapshot and
 * the state's last play position, raises it to at least zero, adds it to the accumulated playback
 * and records the secondary snapshot's time as the resume point; a null state stays null. Any
 * other variant passes both captured objects and the value, cast to a Map, to
 * AtomicMemoizationCache.a.
 */
package app.hooks.feed;

import arrow.core.AtomicMemoizationCache;
import clock.TimedSnapshot;
import java.util.Map;
import java.util.function.UnaryOperator;
import ranges.Ranges;
import time.Duration;
import time.DurationCompanion;
import time.DurationUnit;
import time.Durations;

public final class ClipStateMapper implements UnaryOperator {
    /**
     * 0 selects the playback branch; any other value selects the map branch.
     */
    public final int variant;
    public final Object $primary;
    public final Object $secondary;

    public ClipStateMapper(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.$primary = primary;
        this.$secondary = secondary;
    }

    @Override
    public final Object apply(Object value) {
        Object object = this.$secondary;
        Object object2 = this.$primary;
        switch (variant) {
            case 0: {
                ClipPlayerState clipPlayerState = (ClipPlayerState) value;
                ClipPlayerState updated;
                if (clipPlayerState != null) {
                    DurationCompanion companion = Duration.Companion;
                    DurationUnit unit = DurationUnit.MILLISECONDS;
                    // Example: a primary snapshot at 5 s against a last play position of 3 s gives
                    // 2 s; a position of 6 s gives -1 s, which the next line raises to zero.
                    long elapsed = Duration.minus(Durations.toDuration(((TimedSnapshot) object2).timeMillis, unit), clipPlayerState.lastPlayPositionMillis);
                    // elapsed time is never counted below zero
                    Duration duration = (Duration) Ranges.coerceAtLeast(new Duration(elapsed), new Duration(0L));
                    long resumedAt = Durations.toDuration(((TimedSnapshot) object).timeMillis, unit);
                    updated = ClipPlayerState.copy$default(clipPlayerState, 0L, Duration.plus(clipPlayerState.accumulatedPlaybackMillis, duration.rawValue), resumedAt, 15);
                } else {
                    updated = null;
                }
                return updated;
            }
            default:
                return AtomicMemoizationCache.a(object2, object, (Map) value);
        }
    }
}
