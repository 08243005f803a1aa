/*
 * Converts the text a K returns from e() into a value chosen by kind code; nine shared instances
 * cover codes 0 through 8, and any failure leaves f unwrapped through sneakyThrow.
 */
package ag;

import Xf.l_2;

import java.io.IOException;

import net.jalvovia.K;

public final class b_2 implements l_2 {
    public static final b_2 b;
    public static final b_2 c;
    public static final b_2 d;
    public static final b_2 e;
    public static final b_2 f;
    public static final b_2 g;
    public static final b_2 h;
    public static final b_2 i;
    public static final b_2 j;
    public final int a;

    static {
        b = new b_2(0);
        c = new b_2(1);
        b_2 converter = new b_2(2);
        d = converter;
        e = new b_2(3);
        f = new b_2(4);
        g = new b_2(5);
        h = new b_2(6);
        i = new b_2(7);
        j = new b_2(8);
    }

    public b_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object f(Object obj) {
        try {
            int kind = this.a;
            // Boolean.valueOf never throws on text: only "true", in any letter case, gives true,
            // so a body such as "yes" gives false.
            if (kind == 0) {
                return Boolean.valueOf(((K) obj).e());
            }
            switch (kind) {
                case 1:
                    return Byte.valueOf(((K) obj).e());
                case 2:
                    String body = ((K) obj).e();
                    // A body of "A" gives 'A'; an empty or longer body fails with an IOException
                    // that states its length.
                    if (body.length() == 1) {
                        return Character.valueOf(body.charAt(0));
                    }
                    throw new IOException("Expected body of length 1 for Character conversion but was "
                            + body.length());
                case 3:
                    return Double.valueOf(((K) obj).e());
                case 4:
                    return Float.valueOf(((K) obj).e());
                case 5:
                    return Integer.valueOf(((K) obj).e());
                case 6:
                    return Long.valueOf(((K) obj).e());
                case 7:
                    return Short.valueOf(((K) obj).e());
                // Reached by code 8 and by any code outside 0 to 7; the body text is returned as
                // is.
                default:
                    return ((K) obj).e();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable is rethrown as is; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
