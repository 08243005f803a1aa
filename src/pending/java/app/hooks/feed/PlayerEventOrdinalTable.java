/*
 * Builds, once at class load, a table sized to the number of PlayerEvent constants, where each
 * position from 0 to 5 holds its position plus one, so position 2 gives case 3. Slots left unset
 * stay 0, and each assignment sits in its own try, so a NoSuchFieldError skips only that entry.
 */
package app.hooks.feed;

public abstract class PlayerEventOrdinalTable {
    public static final int[] $SwitchMap$feed$PlayerEvent;

    static {
        int[] iArr = new int[PlayerEvent.values().length];
        try {
            PlayerEvent event = PlayerEvent.ClipPlayerOpen;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PlayerEvent event = PlayerEvent.ClipPlayerOpen;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            PlayerEvent event = PlayerEvent.ClipPlayerOpen;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            PlayerEvent event = PlayerEvent.ClipPlayerOpen;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            PlayerEvent event = PlayerEvent.ClipPlayerOpen;
            iArr[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            PlayerEvent event = PlayerEvent.ClipPlayerOpen;
            iArr[5] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$feed$PlayerEvent = iArr;
    }
}
