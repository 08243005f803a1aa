/*
 * Output stream that discards every byte written; the array writes only check their arguments, and
 * toString returns a fixed label.
 */
package app.io.bytes;

import java.io.OutputStream;

import java.util.Objects;

public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(int b) {
    }

    @Override
    public final void write(byte[] bArr) {
        Objects.requireNonNull(bArr);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        Objects.requireNonNull(bArr);
        // The range is passed as start, end and array length.
        r9.u0_2.u(i, i + i2, bArr.length);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
