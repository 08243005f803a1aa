/*
 * Builds, once at class load, a table from PlayerEvent position to a switch case number, sized to
 * the number of PlayerEvent constants. Positions 0, 1, 3, 4 and 5 map to 1 through 5, and position
 * 2 maps to 6; slots left unset stay 0. Each assignment sits in its own try, so a NoSuchFieldError
 * skips only that entry.
 */
package app.hooks.feed;

public abstract class PlayerEventOrdinalMap {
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
            iArr[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            PlayerEvent event = PlayerEvent.ClipPlayerOpen;
            iArr[4] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            PlayerEvent event = PlayerEvent.ClipPlayerOpen;
            iArr[5] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            PlayerEvent event = PlayerEvent.ClipPlayerOpen;
            iArr[2] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$feed$PlayerEvent = iArr;
    }
}
