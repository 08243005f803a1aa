/*
 * Bundles helpers behind one ordinal-keyed class: each instance is a Media3 SubtitleParser.Factory
 * that accepts no format and a ValueSupplier whose get reads one value chosen by ordinal. The
 * companion holds one instance per ordinal from 8 to 29, plus static helpers: a lookup in a sorted
 * newline-delimited byte table, HTTP protocol-name encoding, copying an image file into
 * MediaStore, and a VM-name check. insertIntoMediaStore relies on copyFile and
 * lengthPrefixedProtocols on protocolNames; otherwise the helpers share no state.
 */
package app.media

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.media.session.n_2
import androidx.camera.core.ImageCaptureException
import androidx.media3.common.Format
import androidx.media3.extractor.text.SubtitleParser
import app.compat.ValueSupplier
import net.jalvovia.HttpProtocol
import app.io.BufferWriter
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.V2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.j4
import com.google.android.gms.internal.measurement.k4
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n3
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u3_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.StandardCharsets

internal class MediaUtils(val ordinal: Int) : SubtitleParser.Factory, ValueSupplier {

    /**
     * Returns false for every format, which is why create below throws unconditionally instead of
     * building a parser.
     */
    override fun supportsFormat(format: Format): Boolean {
        return false
    }

    override fun create(format: Format): SubtitleParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun getCueReplacementBehavior(format: Format): Int {
        return 1
    }

    /**
     * Each branch first touches one holder object, by cast or get, then returns b() from a second
     * object, cast to the type named by the matching companion constant. For INT_ ordinals the
     * Long is narrowed with toInt(), which keeps only the low 32 bits, e.g. 4294967297 becomes 1.
     * Every ordinal outside 8 to 28, including 29, takes the last branch, and a failed cast throws
     * ClassCastException.
     */
    override fun get(): Any? {
        when (ordinal) {
            8 -> {
                m3_2.b.a.a as n3
                return o3_2.a.b() as Boolean
            }
            9 -> {
                i4_2.b.a.a as j4
                return k4.a.b() as Boolean
            }
            10 -> {
                a3_2.b.get()
                return (c3_2.l0.b() as Long).toInt()
            }
            11 -> {
                a3_2.b.get()
                return c3_2.u0.b() as String?
            }
            12 -> {
                a3_2.b.get()
                return c3_2.A.b() as Long
            }
            13 -> {
                a3_2.b.get()
                return (c3_2.P.b() as Long).toInt()
            }
            14 -> {
                a3_2.b.get()
                return c3_2.I.b() as Long
            }
            15 -> {
                a3_2.b.get()
                return c3_2.E.b() as Long
            }
            16 -> {
                a3_2.b.get()
                return c3_2.F.b() as Long
            }
            17 -> {
                a3_2.b.get()
                return c3_2.p0.b() as Long
            }
            18 -> {
                a3_2.b.get()
                return c3_2.H.b() as Long
            }
            19 -> {
                K3_2.b.get()
                return M3_2.b.b() as Long
            }
            20 -> {
                a3_2.b.get()
                return (c3_2.q.b() as Long).toInt()
            }
            21 -> {
                a3_2.b.get()
                return (c3_2.x.b() as Long).toInt()
            }
            22 -> {
                a3_2.b.get()
                return c3_2.j.b() as Long
            }
            23 -> {
                a3_2.b.get()
                return (c3_2.r0.b() as Long).toInt()
            }
            24 -> {
                a3_2.b.get()
                return (c3_2.v.b() as Long).toInt()
            }
            25 -> {
                s3_2.b.a.a as t3_2
                return u3_2.a.b() as Boolean
            }
            26 -> {
                o4_2.b.a.a as p4_2
                return q4_2.a.b() as Boolean
            }
            27 -> {
                f4_2.b.a.a as g4_2
                return h4_2.a.b() as Boolean
            }
            28 -> {
                N3_2.b.get()
                return P3_2.g.b() as Boolean
            }
            else -> {
                U2_2.b.a.a as V2
                return W2_2.a.b() as Boolean
            }
        }
    }

    /**
     * The suffix of each name is the ordinal and the prefix the type get returns for it.
     */
    companion object {
        @JvmField val BOOLEAN_VALUE_8 = MediaUtils(8)
        @JvmField val BOOLEAN_VALUE_9 = MediaUtils(9)
        @JvmField val INT_VALUE_10 = MediaUtils(10)
        @JvmField val STRING_VALUE_11 = MediaUtils(11)
        @JvmField val LONG_VALUE_12 = MediaUtils(12)
        @JvmField val INT_VALUE_13 = MediaUtils(13)
        @JvmField val LONG_VALUE_14 = MediaUtils(14)
        @JvmField val LONG_VALUE_15 = MediaUtils(15)
        @JvmField val LONG_VALUE_16 = MediaUtils(16)
        @JvmField val LONG_VALUE_17 = MediaUtils(17)
        @JvmField val LONG_VALUE_18 = MediaUtils(18)
        @JvmField val LONG_VALUE_19 = MediaUtils(19)
        @JvmField val INT_VALUE_20 = MediaUtils(20)
        @JvmField val INT_VALUE_21 = MediaUtils(21)
        @JvmField val LONG_VALUE_22 = MediaUtils(22)
        @JvmField val INT_VALUE_23 = MediaUtils(23)
        @JvmField val INT_VALUE_24 = MediaUtils(24)
        @JvmField val BOOLEAN_VALUE_25 = MediaUtils(25)
        @JvmField val BOOLEAN_VALUE_26 = MediaUtils(26)
        @JvmField val BOOLEAN_VALUE_27 = MediaUtils(27)
        @JvmField val BOOLEAN_VALUE_28 = MediaUtils(28)
        @JvmField val BOOLEAN_VALUE_29 = MediaUtils(29)

        // Binary search over newline-separated entries for the labels starting at labelIndex, joined with dots.
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // Entries must be sorted in unsigned byte order and each must end with a newline,
            // including the last, because the scan for an entry's end stops only at a newline.
            // Example: bytes "ab\ncd\n" with labels ["cd"] start with low 0 and high 6; mid 3
            // steps back to the newline at 2, the entry spans 3 to 5, every byte matches, neither
            // side has bytes left, and "cd" is returned.
            var low = 0
            var high = bytes.size
            while (low < high) {
                var mid = (low + high) / 2
                // Stops on the newline before mid, or at -1 at the buffer start, so start is
                // always the first byte of a whole entry.
                while (mid > -1 && bytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1
                var offset = 1
                var end: Int
                // Offset starts at 1, so an entry is taken to have at least one byte before its
                // newline; end stops on that newline.
                while (true) {
                    end = start + offset
                    if (bytes[end] == '\n'.code.toByte()) {
                        break
                    }
                    offset++
                }
                val entryLength = end - start
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var byteIndex = 0
                var compareResult: Int
                while (true) {
                    val labelByte: Int
                    // Once a label is used up, a single dot is compared before the next label's
                    // bytes, matching the dot-joined form of the query.
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        labelByte = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    // Bytes are compared as unsigned values; a negative result means the query
                    // sorts before this entry.
                    compareResult = labelByte - (bytes[start + byteIndex].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    byteIndex++
                    labelByteIndex++
                    if (byteIndex == entryLength) {
                        break
                    }
                    // Keeps comparing within the current label; at the end of the last label the
                    // loop stops with compareResult 0 and the length check below decides.
                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // Set to -1 because the dot comparison increments it once, so the next label
                    // is read from index 0.
                    labelByteIndex = -1
                }
                // A smaller query drops this entry and all later ones by moving high to the
                // newline before it; a larger one moves low past the entry's newline.
                if (compareResult < 0) {
                    high = mid
                } else if (compareResult > 0) {
                    low = end + 1
                } else {
                    // Equal so far, so the side with bytes left sorts later. Example: labels ["c"]
                    // against entry "cd" leave 0 label bytes and 1 entry byte, so high moves down.
                    val entryBytesLeft = entryLength - byteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }
                    if (labelBytesLeft < entryBytesLeft) {
                        high = mid
                    } else if (labelBytesLeft > entryBytesLeft) {
                        low = end + 1
                    } else {
                        return String(bytes, start, entryLength, StandardCharsets.UTF_8)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun protocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            // HTTP_1_0 is dropped and the rest keep their input order; an empty or all-HTTP_1_0
            // list yields an empty list.
            val filtered = ArrayList<HttpProtocol>()
            for (protocol in protocols) {
                if (protocol != HttpProtocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.protocol)
            }
            return names
        }

        // Each protocol name is written as a length byte followed by its UTF-8 bytes.
        @JvmStatic
        fun lengthPrefixedProtocols(protocols: List<HttpProtocol>): ByteArray {
            val buffer = BufferWriter()
            for (name in protocolNames(protocols)) {
                // The prefix is name.length, the character count, which equals the UTF-8 byte
                // count for ASCII names; a two-character name becomes three bytes: 2, then its two
                // characters.
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun insertIntoMediaStore(file: File, options: n_2): Uri {
            // The resolver and base values come from options by cast, and a failed cast throws
            // ClassCastException; the values are copied so the put below leaves the caller's
            // object unchanged.
            val resolver = options.c as ContentResolver
            val values = ContentValues(options.d as ContentValues)
            // From API 29 the row is inserted as pending, which hides it from other apps until the
            // flag is cleared after the copy.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put("is_pending", 1)
            }
            var uri: Uri? = null
            try {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // This exception escapes directly, since ImageCaptureException is not caught by
                // the clauses below, and with uri null the finally block skips the update.
                if (uri == null) {
                    throw ImageCaptureException("Failed to insert a MediaStore URI.", null)
                }
                copyFile(file, uri, resolver)
                return uri
            } catch (e: IOException) {
                throw ImageCaptureException("Failed to write to MediaStore URI: $uri", e)
            } catch (e: SecurityException) {
                throw ImageCaptureException("Failed to write to MediaStore URI: $uri", e)
            } finally {
                // Clear the pending flag once the entry exists.
                if (uri != null && Build.VERSION.SDK_INT >= 29) {
                    // Runs whether the copy succeeded or threw, so any inserted row is taken out
                    // of the pending state.
                    val pendingValues = ContentValues()
                    pendingValues.put("is_pending", 0)
                    resolver.update(uri, pendingValues, null, null)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyFile(file: File, uri: Uri, resolver: ContentResolver) {
            // use closes the output stream even when the copy throws; a null stream becomes
            // FileNotFoundException, so callers see an IOException.
            resolver.openOutputStream(uri).use { stream ->
                if (stream == null) {
                    throw FileNotFoundException("$uri cannot be resolved.")
                }
                FileInputStream(file).use { input ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        // Only the bytes filled by this read are written, so a short final chunk
                        // adds no stale data.
                        stream.write(buffer, 0, read)
                    }
                }
            }
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // A missing property gives null, which does not equal "Dalvik", so the result is
            // false.
            val property = System.getProperty("java.vm.name")
            return "Dalvik" == property
        }
    }
}
