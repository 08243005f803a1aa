/*
 * Fills a table sized to the number of z constants, putting 1, 2 and 3 at indices 0, 1 and 2; any
 * further slots stay 0.
 */
package af;

public abstract class x_2 {
    public static final int[] $SwitchMap$af$z;

    static {
        int[] map = new int[z.values().length];
        try {
            z variance = z.INVARIANT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            z variance = z.INVARIANT;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            z variance = z.INVARIANT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$af$z = map;
    }
}
