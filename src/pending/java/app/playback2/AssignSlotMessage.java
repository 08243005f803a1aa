/*
 * Builds player-slot assignment log text lazily, so the string is formatted only when invoke runs.
 * The constructor's argument order picks the wording: (mediaId, slot) gives variant 0 and (slot,
 * mediaId) gives variant 1.
 */
package app.playback2;

import functions.Function0;

import identifiers.Id;

public final class AssignSlotMessage implements Function0 {

    public final int variant;

    public final PlayerSlot slot;

    public final String mediaId;

    public AssignSlotMessage(PlayerSlot slot, String mediaId) {
        this.variant = 1;
        this.slot = slot;
        this.mediaId = mediaId;
    }

    public AssignSlotMessage(String mediaId, PlayerSlot slot) {
        this.variant = 0;
        this.mediaId = mediaId;
        this.slot = slot;
    }

    @Override
    public final Object invoke() {
        // Variant 0 prints the whole slot through its string form, while variant 1 prints only its
        // index. Both pass the media id through Id.format.
        switch (this.variant) {
            case 0:
                StringBuilder sb = new StringBuilder("Assigning player for mediaId: ");
                sb.append(Id.format(this.mediaId));
                sb.append(" to next available slot: ");
                sb.append(this.slot);
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("Player slot ");
                sb2.append(this.slot.index);
                sb2.append(" - Assigning to mediaId: ");
                sb2.append(Id.format(this.mediaId));
                return sb2.toString();
        }
    }
}
