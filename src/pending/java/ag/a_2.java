/*
 * Converts any value to its String.valueOf text and wraps it through G_2.create, using a
 * plain-text UTF-8 media type that is built once at class load.
 */
package ag;

import Xf.l_2;

import java.util.regex.Pattern;

import net.jalvovia.G_2;
import net.jalvovia.w_2;
import net.jalvovia.x_2;

public final class a_2 implements l_2 {
    public static final a_2 a;
    public static final x_2 b;

    static {
        a_2 converter = new a_2();
        a = converter;
        Pattern pattern = x_2.d;
        b = w_2.a("text/plain; charset=UTF-8");
    }

    @Override
    public final Object f(Object value) {
        return G_2.create(b, String.valueOf(value));
    }
}
