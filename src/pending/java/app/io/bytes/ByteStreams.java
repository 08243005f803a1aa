/*
 * Reads an InputStream to its end into one byte array by filling a chain of growing buffers queued
 * in an ArrayDeque and joining them with concatBuffers.
 */
package app.io.bytes;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;

public abstract class ByteStreams {
    static {
        // the null output stream is created eagerly but not kept
        new NullOutputStream();
    }

    /**
     * Removes buffers from the head of the deque and joins their first totalLen bytes; the deque
     * must hold at least that many, or remove throws NoSuchElementException.
     */
    public static byte[] concatBuffers(ArrayDeque $this$concatBuffers, int totalLen) {
        if ($this$concatBuffers.isEmpty()) {
            return new byte[0];
        }
        byte[] result = (byte[]) $this$concatBuffers.remove();
        if (result.length == totalLen) {
            return result;
        }
        int remaining = totalLen - result.length;
        result = Arrays.copyOf(result, totalLen);
        while (remaining > 0) {
            byte[] buf = (byte[]) $this$concatBuffers.remove();
            int n = Math.min(remaining, buf.length);
            // Example: buffers of 128 and 512 bytes with totalLen 300 take 172 bytes from the
            // second into offset 128.
            System.arraycopy(buf, 0, result, totalLen - remaining, n);
            remaining -= n;
        }
        return result;
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        Objects.requireNonNull(inputStream);
        ArrayDeque arrayDeque = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first buffer holds 128 bytes.
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalLen = 0;
        // read into growing buffers until the stream ends or the maximum array size is reached
        while (totalLen < 2147483639) {
            int bufLen = Math.min(bufSize, 2147483639 - totalLen);
            byte[] buffer = new byte[bufLen];
            arrayDeque.add(buffer);
            int off = 0;
            while (off < bufLen) {
                int read = inputStream.read(buffer, off, bufLen - off);
                if (read == -1) {
                    return concatBuffers(arrayDeque, totalLen);
                }
                off += read;
                totalLen += read;
            }
            bufSize = app.common.T_2.F((long) bufSize * (bufSize < 4096 ? 4 : 2));
        }
        // At the cap one more byte is probed, and any further data raises OutOfMemoryError instead
        // of a truncated array.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatBuffers(arrayDeque, 2147483639);
    }
}
