/*
 * Value holder for one packed colour long; equality is decided by u_2.c, hashing uses
 * Long.hashCode of the raw long, and toString formats the colour through u_2.i.
 */
package app.player6;

import app.strings.StringConcat;

import v1.u_2;

public final class ColorResult {
    public final long dominantColor;

    public ColorResult(long j) {
        this.dominantColor = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorResult)) {
            return false;
        }
        ColorResult colorResult = (ColorResult) obj;
        // Equality goes through u_2.c rather than comparing the two longs with ==.
        return u_2.c(this.dominantColor, colorResult.dominantColor);
    }

    public final int hashCode() {
        int n = u_2.n;
        return Long.hashCode(this.dominantColor);
    }

    public final String toString() {
        return StringConcat.concat("ColorResult(dominantColor=", u_2.i(this.dominantColor), ")");
    }
}
