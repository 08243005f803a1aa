package util;

/**
 * Joins the pieces of a generated toString: begin keeps the builder open for more pieces, format
 * returns the finished string.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static StringBuilder begin(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String format(String... parts) {
        return begin(parts).toString();
    }
}
