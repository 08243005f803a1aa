/*
 * Builds a log line for a player slot's lifecycle lazily. The variant picks release, creation or
 * reset wording.
 */
package app.playback2;

import functions.Function0;

import text.StringFormatter;

public final class SlotMessage implements Function0 {

    public final int variant;

    public final PlayerSlot slot;

    public SlotMessage(PlayerSlot slot, int variant) {
        this.variant = variant;
        this.slot = slot;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0 or 1 produces the reset message.
        switch (this.variant) {
            case 0:
                return StringFormatter.concat(this.slot.index, "Player slot ", " - Releasing slot");
            case 1:
                return StringFormatter.concat(this.slot.index, "Player slot ", " - Creating new player");
            default:
                return StringFormatter.concat(this.slot.index, "Player slot ", " - Resetting slot");
        }
    }
}
