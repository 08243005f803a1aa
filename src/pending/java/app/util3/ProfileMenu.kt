/*
 * Collects static helpers in a companion object. They include a tagged binary encoder and decoder
 * for key-value data with a 10240-byte cap, a stream reader that gathers input into growing
 * buffers and joins them, small throwable, channel and coroutine-context helpers, and several
 * composable functions. The byte helpers form two paths: readAllBytes fills buffers and hands them
 * to joinBuffers, while toByteArray writes a header and calls writeValue once per entry. readValue
 * decodes one payload using the same type numbering, 0 to 14. Each composable builds per-argument
 * change flags, then either takes the skip path or emits its content, and finally stores a restart
 * object on the scope returned by impl.u().
 */
package app.util3

import G0.B_2
import G0.d0_2
import G0.h0_2
import G0.k0_2
import Ge.J_2
import Ge.z
import L1.f0_2
import N5.m_2
import N5.y_2
import W8.s_2
import X0.A0_2
import X0.M3_2
import X0.N1_2
import X0.S1_2
import X0.i2_2
import X0.t1_2
import X0.w0_2
import Y1.G_2
import Y1.O_2
import Y1.P_2
import Y1.x_2
import anim.AnimatableOffset
import callbacks.ActionLambda
import chips.IndicatorPosition
import common.FlagLambda
import common.StateLambda
import components.DialogContent
import components.GroupRestart
import dialogs.DialogStateLambda
import duration.DurationOption
import duration.PlaybackSectionRestart
import input.ImeActionLambda
import lyrics.EnhanceButtonDefaults
import lyrics.EnhanceIconSingletons
import lyrics.LyricsSheetContent
import lyrics.LyricsSheetRestart
import lyrics.LyricsSheetSingletons
import lyrics.SubmitButtonRestart
import menu.SettingsListContent
import nav.CallbackLambda
import options.OptionLabelLambda
import player.PlaybackSectionContent
import player.PlayerMuteEffect
import player.TimeTextRestart
import progress.IndicatorRestart
import screens.ScreenRestart
import screens.ScreenSingletons
import screens.SourceClickHandler
import search.SearchRestart
import settings.PromptContent
import settings.PromptDismissAction
import settings.SettingsAnimationEffect
import settings.SettingsSingletons
import settings.SettingsState
import settings.SettingsViewModel
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import widgets.IconButtons

import android.content.Context
import android.database.SQLException
import android.graphics.fonts.FontVariationAxis
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.view.inputmethod.ExtractedText

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import c1.X_2
import c1.c0_2
import c1.h1_2
import c1.i1_2
import c1.o_2
import c1.t0_2
import c1.t_2
import c1.x0_2

import c2.E_2
import c2.H_2
import c2.I_2
import c2.M_2

import com.google.android.gms.internal.measurement.A1_2

import e2.w_2

import o1.r
import o1.u_2

import pf.m0_2

import app.ui.common3.u0_2

import v1.N_2

import x0.W
import x0.q0_2
import x0.r0_2

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.text.Format
import java.util.ArrayDeque
import java.util.Arrays

/**
 * Declares one abstract byte sink, writeBytes; every other member lives in the companion and is
 * static, so none of the helpers need an instance, and none of them call writeBytes.
 */
abstract class ProfileMenu() {
    /**
     * The secondary constructor discards its Int and delegates to the no-argument one, so both
     * constructors leave an instance in the same state.
     */
    constructor(ignored: Int) : this()

    /**
     * Subclasses receive a buffer, a start offset and a byte count, and may throw IOException.
     */
    @Throws(IOException::class)
    abstract fun writeBytes(buffer: ByteArray, offset: Int, length: Int)

    companion object {
        // Constants
        const val defaultFlags = 0
        const val defaultMode = 0
        const val defaultLevel = 0

        // Instances
        @JvmField
        var instance: B1.f_2? = null

        // Wraps the name in a new e3.f_2 with no other processing; createNameTag below builds the
        // same thing from its argument.
        @JvmStatic
        fun createName(name: String): e3.f_2 {
            return e3.f_2(name)
        }

        // Always throws; there is no return path. The message is "Error code: <i>", with ",
        // message: <str>" appended only when str is not null. So throwSqlError(5, null) throws
        // SQLException("Error code: 5"), and throwSqlError(5, "busy") adds ", message: busy".
        @JvmStatic
        fun throwSqlError(i: Int, str: String?) {
            val sb = StringBuilder()
            sb.append("Error code: $i")
            if (str != null) {
                sb.append(", message: $str")
            }
            throw SQLException(sb.toString())
        }

        // Reads input to its end into a queue of buffers of growing size, then hands the queue and
        // the total byte count to joinBuffers. Each buffer is filled completely before the next is
        // allocated, so every buffer except the last is full. joinBuffers depends on that when it
        // copies them in order. The total is capped at Integer.MAX_VALUE - 8 bytes.
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: com.google.firebase.messaging.d_2): ByteArray {
            // 20 is only the deque's initial capacity; it grows past that if more buffers are
            // needed.
            val arrayDeque = ArrayDeque<ByteArray>(20)
            // Integer.highestOneBit(0) is 0, so the starting size works out to min(8192, max(128,
            // 0)) = 128 bytes.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))

            var i = 0

            // i is the running total of bytes read; no new buffer is taken once it reaches the
            // cap.
            while (i < Integer.MAX_VALUE - 8) {
                // The last buffer is trimmed so the total never passes the cap. For example, with
                // 100 bytes left under the cap, a 16384-byte request becomes 100.
                val min = Math.min(bufferSize, Integer.MAX_VALUE - 8 - i)
                val bArr = ByteArray(min)
                arrayDeque.add(bArr)

                var offset = 0

                // A read may return fewer bytes than asked for, so this loop keeps reading until
                // the current buffer is full or input ends.
                while (offset < min) {
                    val length = input.read(bArr, offset, min - offset)
                    // At end of input, i is exactly the number of bytes joinBuffers must assemble,
                    // even when the current buffer is only partly filled.
                    if (length == -1) {
                        return ProfileMenu.joinBuffers(arrayDeque, i)
                    }
                    offset += length
                    i += length
                }
                // Grow the next buffer, saturating at the Int range
                val j = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                // Growth quadruples below 4096 and doubles from there: 128, 512, 2048, 8192,
                // 16384, 32768. The product is computed as a Long so it cannot wrap before being
                // compared with the Int range.
                if (j > Integer.MAX_VALUE.toLong()) {
                    bufferSize = Integer.MAX_VALUE
                } else if (j < Int.MIN_VALUE.toLong()) {
                    bufferSize = Int.MIN_VALUE
                } else {
                    bufferSize = j.toInt()
                }
            }
            // Reaching the cap with data still left raises OutOfMemoryError instead of returning a
            // truncated array. One extra read() tells "exactly at the cap" apart from "more to
            // come".
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            // Only reached when exactly the cap was read, so the joined length is the cap itself.
            return ProfileMenu.joinBuffers(arrayDeque, Integer.MAX_VALUE - 8)
        }

        // Serializes the map data.a as a short -21521, a short 1, an Int entry count, then one
        // writeValue record per entry in iteration order. An IOException yields an empty array,
        // but other exceptions, such as the size-limit IllegalStateException, propagate. A
        // successful result is at least 8 bytes (two shorts and an Int), so a zero-length array
        // always marks failure.
        @JvmStatic
        fun toByteArray(data: N5.l_2): ByteArray {
            var bArr: ByteArray
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val dataOutputStream = DataOutputStream(byteArrayOutputStream)
                try {
                    dataOutputStream.writeShort(-21521)
                    dataOutputStream.writeShort(1)
                    // The count is written before the entries, so a reader knows how many records
                    // follow. Keys are cast to String, and a non-String key throws
                    // ClassCastException here.
                    dataOutputStream.writeInt(data.a.size)

                    val iterator = data.a.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        ProfileMenu.writeValue(dataOutputStream, entry.key as String, entry.value)
                    }
                    dataOutputStream.flush()
                    // The size check runs only after every entry has been written, so an oversized
                    // map is fully encoded in memory before being rejected. 10240 is the inclusive
                    // limit: exactly 10240 bytes passes, 10241 throws.
                    if (dataOutputStream.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    } else {
                        bArr = byteArrayOutputStream.toByteArray()
                    }
                } catch (th: Throwable) {
                    // On any failure while writing, the stream and the throwable go to W5.f_2.o,
                    // and the same throwable is rethrown. An IOException therefore still reaches
                    // the outer catch, while an IllegalStateException leaves the method.
                    try {
                        throw th
                    } catch (th2: Throwable) {
                        W5.f_2.o(dataOutputStream, th)
                        throw th2
                    }
                }

                // Closing happens only on the success path. A close failure is passed to y_2 with
                // the message and also yields an empty array, discarding the bytes already built.
                try {
                    dataOutputStream.close()
                } catch (e: IOException) {
                    y_2.e().d(m_2.a, "Error in Data#toByteArray: ", e)
                    return ByteArray(0)
                }
            } catch (e3: IOException) {
                // Any IOException from the write block ends here with the same empty-array result,
                // after being passed to y_2 with the same message.
                y_2.e().d(m_2.a, "Error in Data#toByteArray: ", e3)
                return ByteArray(0)
            }

            return bArr
        }

        // Writes one record: a type-code byte, then the value's payload, then the key via
        // writeUTF. Codes 0 to 7 cover null and the scalar types, and codes 8 to 14 cover boxed
        // arrays of those types; readValue uses the same numbering. For example, key "n" with
        // value 3 writes byte 3, Int 3, then UTF "n".
        @JvmStatic
        @Throws(IOException::class)
        fun writeValue(dataOutputStream: DataOutputStream, str: String, obj: Any?) {
            // A null value has code 0 and no payload; only the key follows.
            if (obj == null) {
                dataOutputStream.writeByte(0)
            } else if (obj is Boolean) {
                dataOutputStream.writeByte(1)
                dataOutputStream.writeBoolean(obj)
            } else if (obj is Byte) {
                dataOutputStream.writeByte(2)
                dataOutputStream.writeByte(obj.toInt())
            } else if (obj is Int) {
                dataOutputStream.writeByte(3)
                dataOutputStream.writeInt(obj)
            } else if (obj is Long) {
                dataOutputStream.writeByte(4)
                dataOutputStream.writeLong(obj)
            } else if (obj is Float) {
                dataOutputStream.writeByte(5)
                dataOutputStream.writeFloat(obj)
            } else if (obj is Double) {
                dataOutputStream.writeByte(6)
                dataOutputStream.writeDouble(obj)
            } else if (obj is String) {
                dataOutputStream.writeByte(7)
                dataOutputStream.writeUTF(obj)
            } else if (obj !is Array<*>) {
                val sb = StringBuilder()
                sb.append("Unsupported value type ")
                sb.append(obj::class.simpleName)
                val stringBuilder = sb.toString()
                throw IllegalArgumentException(stringBuilder)
            } else {
                // The code is chosen from the runtime array class. An Array<Any?> holding only
                // Ints still fails with the qualified class name; only arrays created with the
                // boxed element type match.
                val typeCode: Int
                when (obj::class) {
                    Array<Boolean>::class -> {
                        typeCode = 8
                    }

                    Array<Byte>::class -> {
                        typeCode = 9
                    }

                    Array<Int>::class -> {
                        typeCode = 10
                    }

                    Array<Long>::class -> {
                        typeCode = 11
                    }

                    Array<Float>::class -> {
                        typeCode = 12
                    }

                    Array<Double>::class -> {
                        typeCode = 13
                    }

                    Array<String>::class -> {
                        typeCode = 14
                    }

                    else -> {
                        val sb = StringBuilder()
                        sb.append("Unsupported value type ")
                        sb.append(obj::class.qualifiedName)
                        val stringBuilder = sb.toString()
                        throw IllegalArgumentException(stringBuilder)
                    }
                }
                dataOutputStream.writeByte(typeCode)
                // Arrays carry an Int length before their elements, so the reader can size its
                // array first.
                dataOutputStream.writeInt(obj.size)
                val objArr = obj as Array<Any?>
                // Null elements are written as the type's zero value (false, 0, 0L, 0.0f or 0.0).
                // For example, arrayOf<Int?>(1, null, 3) becomes code 10, length 3, then 1, 0, 3,
                // and readValue returns 0 in that position, not null. Only String arrays keep
                // their nulls, through the sentinel below.
                for (element in objArr) {
                    if (typeCode == 8) {
                        dataOutputStream.writeBoolean(element as? Boolean ?: false)
                    } else if (typeCode == 9) {
                        dataOutputStream.writeByte((element as? Byte ?: 0.toByte()).toInt())
                    } else if (typeCode == 10) {
                        dataOutputStream.writeInt(element as? Int ?: 0)
                    } else if (typeCode == 11) {
                        dataOutputStream.writeLong(element as? Long ?: 0L)
                    } else if (typeCode == 12) {
                        dataOutputStream.writeFloat(element as? Float ?: 0.0f)
                    } else if (typeCode == 13) {
                        dataOutputStream.writeDouble(element as? Double ?: 0.0)
                    } else if (typeCode == 14) {
                        // Null strings inside arrays are written as a sentinel value
                        var string = element as? String
                        if (string == null) {
                            string = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"
                        }
                        dataOutputStream.writeUTF(string)
                    }
                }
            }
            // The key is always written last, after the payload, for every type including null.
            dataOutputStream.writeUTF(str)
        }

        // Builds platform FontVariationAxis entries from variationSettings.a, adjusting or adding
        // a "wght" axis by the Int returned from M_2.a(context). A null context is accepted only
        // when variationSettings.b is false; otherwise it throws IllegalStateException.
        @JvmStatic
        fun createFontVariationAxes(variationSettings: H_2, context: Context?): Array<FontVariationAxis> {
            if (context != null) C6.g_2.e(context)
            else if (variationSettings.b) throw IllegalStateException("Required density, but not provided")
            val nonlinearFontScaleToLinear = M_2.a(context)

            val tags = variationSettings.a
            // With a zero adjustment, the axes are copied unchanged, tag and value, in their
            // original order.
            if (nonlinearFontScaleToLinear == 0) {
                return Array(tags.size) { i -> FontVariationAxis((tags[i] as E_2).b(), (tags[i] as E_2).a()) }
            }

            // Add a weight axis when none is present so the adjustment can be applied
            val hasWghtAxis = tags.any { (it as E_2).b() == "wght" }
            // The array gets one extra slot only when no "wght" tag exists. That slot is index
            // tags.size, which the first when branch fills.
            val axisCount = if (hasWghtAxis) tags.size else tags.size + 1
            return Array(axisCount) { i ->
                when {
                    // Worked example: tags wdth=100 with an adjustment of 50 give [wdth=100,
                    // wght=B.d_2.t(450f, 1f, 1000f)]. With an existing wght=700, the same
                    // adjustment gives wght=B.d_2.t(750f, 1f, 1000f) and no extra axis. Every wght
                    // value passes through B.d_2.t with bounds 1f and 1000f.
                    i == tags.size -> FontVariationAxis("wght", B.d_2.t(nonlinearFontScaleToLinear + 400f, 1f, 1000f))
                    (tags[i] as E_2).b() == "wght" -> FontVariationAxis("wght", B.d_2.t((tags[i] as E_2).a() + nonlinearFontScaleToLinear, 1f, 1000f))
                    else -> FontVariationAxis((tags[i] as E_2).b(), (tags[i] as E_2).a())
                }
            }
        }

        // Concatenates the buffers from readAllBytes into one array of length i, consuming the
        // deque as it goes. It assumes every buffer before the last is full and that together they
        // hold at least i bytes. An empty deque gives an empty array.
        @JvmStatic
        fun joinBuffers(arrayDeque: ArrayDeque<ByteArray>, i: Int): ByteArray {
            if (arrayDeque.isEmpty()) {
                return ByteArray(0)
            }

            var byteArray = arrayDeque.remove()
            // When the first buffer already has exactly i bytes, it is returned as is, with no
            // copy.
            if (byteArray.size == i) {
                return byteArray
            }

            // Worked example: buffers of 128 and 512 bytes with i = 300. The first is grown by
            // copyOf to 300, keeping its 128 bytes, which leaves remaining at 172. The loop then
            // copies min(172, 512) = 172 bytes from the second buffer to offset 300 - 172 = 128.
            val size = i - byteArray.size
            byteArray = Arrays.copyOf(byteArray, i)
            var remaining = size
            while (remaining > 0) {
                val next = arrayDeque.remove()
                val min = Math.min(remaining, next.size)
                // i - remaining is always the next write position, because each earlier pass
                // filled exactly min bytes.
                System.arraycopy(next, 0, byteArray, i - remaining, min)
                remaining -= min
            }
            return byteArray
        }

        // Identical references, including two nulls, are equal; a null and a non-null are not;
        // otherwise obj's equals decides.
        @JvmStatic
        fun equalsNullable(obj: Any?, obj2: Any?): Boolean {
            return obj === obj2 || (obj != null && obj == obj2)
        }

        // Runs sql through the statement returned by connection.t0, calling n0 on it. On success,
        // s_2.p receives the statement and null. On failure, it receives the statement and the
        // throwable, which is then rethrown unchanged.
        @JvmStatic
        fun executeSql(connection: r5.a_2, sql: String) {
            val statement = connection.t0(sql)
            try {
                statement.n0()
            } catch (th: Throwable) {
                try {
                    throw th
                } catch (th2: Throwable) {
                    s_2.p(statement, th)
                    throw th2
                }
            }
            s_2.p(statement, null)
        }

        // Decodes one payload for a type code the caller has already read; it reads neither the
        // type byte nor the key that writeValue writes around the payload. Codes mirror
        // writeValue: 0 returns null without reading, 1 to 7 read one scalar, and 8 to 14 read an
        // Int length followed by that many elements into a boxed array.
        @JvmStatic
        @Throws(IOException::class)
        fun readValue(dataInputStream: DataInputStream, type: Byte): Serializable? {
            if (type.toInt() == 0) return null
            else if (type.toInt() == 1) return dataInputStream.readBoolean()
            else if (type.toInt() == 2) return dataInputStream.readByte()
            else if (type.toInt() == 3) return dataInputStream.readInt()
            else if (type.toInt() == 4) return dataInputStream.readLong()
            else if (type.toInt() == 5) return dataInputStream.readFloat()
            else if (type.toInt() == 6) return dataInputStream.readDouble()
            else if (type.toInt() == 7) return dataInputStream.readUTF()
            // Array lengths come from the stream, so a negative length makes arrayOfNulls throw
            // NegativeArraySizeException. Every slot is filled by the loop, so only String arrays
            // can return null elements.
            if (type.toInt() == 8) {
                val dst = arrayOfNulls<Boolean>(dataInputStream.readInt())
                for (index in dst.indices) {
                    dst[index] = dataInputStream.readBoolean()
                }
                return dst
            } else if (type.toInt() == 9) {
                val dst2 = arrayOfNulls<Byte>(dataInputStream.readInt())
                for (index in dst2.indices) {
                    dst2[index] = dataInputStream.readByte()
                }
                return dst2
            } else if (type.toInt() == 10) {
                val dst3 = arrayOfNulls<Int>(dataInputStream.readInt())
                for (index in dst3.indices) {
                    dst3[index] = dataInputStream.readInt()
                }
                return dst3
            } else if (type.toInt() == 11) {
                val dst4 = arrayOfNulls<Long>(dataInputStream.readInt())
                for (index in dst4.indices) {
                    dst4[index] = dataInputStream.readLong()
                }
                return dst4
            } else if (type.toInt() == 12) {
                val dst5 = arrayOfNulls<Float>(dataInputStream.readInt())
                for (index in dst5.indices) {
                    dst5[index] = dataInputStream.readFloat()
                }
                return dst5
            } else if (type.toInt() == 13) {
                val dst6 = arrayOfNulls<Double>(dataInputStream.readInt())
                for (index in dst6.indices) {
                    dst6[index] = dataInputStream.readDouble()
                }
                return dst6
            } else if (type.toInt() == 14) {
                val dst7 = arrayOfNulls<String>(dataInputStream.readInt())
                for (index in dst7.indices) {
                    val readUTF = dataInputStream.readUTF()
                    // The sentinel string that writeValue writes for a null element is turned back
                    // into null. Any element equal to that exact string is read as null as well.
                    dst7[index] = if (readUTF == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else readUTF
                }
                return dst7
            } else {
                // Codes outside 0 to 14 throw IllegalStateException naming the code, for example
                // "Unsupported type 15".
                val sb = StringBuilder()
                sb.append("Unsupported type ")
                sb.append(type.toInt())
                val stringBuilder = sb.toString()
                throw IllegalStateException(stringBuilder)
            }
        }

        // Returns the element itself when its key equals key, otherwise null.
        @JvmStatic
        fun getElementByKey(element: Je.g_2, key: Je.h_2): Je.g_2? {
            return if (element.key == key) element else null
        }

        // Returns the throwables recorded as suppressed on e1. When Oe.a_2.a is set and below 19,
        // the list comes from invoking Ne.a_2.b; otherwise it comes from Throwable.suppressed.
        // Both paths convert through Ff.d_2.g.
        @JvmStatic
        fun getSuppressedList(e1: Throwable): List<*> {
            if (Oe.a_2.a != null && Oe.a_2.a!! < 19) {
                val invoke = Ne.a_2.b?.invoke(e1)
                if (invoke != null) {
                    val list = Ff.d_2.g(invoke as Array<Throwable>)
                    if (list != null) {
                        return list
                    }
                }
                // Reached when Ne.a_2.b is null, returns null, or Ff.d_2.g gives null.
                return z.a
            }
            val suppressed = e1.suppressed
            return Ff.d_2.g(suppressed)
        }

        // A matching element yields Je.j_2.a; any other element is returned unchanged.
        @JvmStatic
        fun withoutKey(element: Je.g_2, key: Je.h_2): Je.i_2 {
            if (element.key == key) return Je.j_2.a
            return element
        }

        // Produces a string through s8.a_2.v, with one argument built by df.b_2.p from the
        // option's seconds. The work is bracketed by composer.b0 and composer.q(false).
        @JvmStatic
        fun formatDuration(option: DurationOption, currentComposer: o_2): String {
            val composer = currentComposer as t_2
            composer.b0(-986839763)
            val args = arrayOfNulls<Any>(1)
            val long = option.seconds
            val string = s8.a_2.v(2131886535, args.apply { set(0, df.b_2.p(long, df.e_2.SECONDS)) }, composer)
            composer.q(false)
            return string
        }

        // If context is identical to Je.j_2.a, the element alone is returned. Otherwise context is
        // folded with element as the starting value and A0.n_2(7) as the operation.
        @JvmStatic
        fun plusContext(element: Je.g_2, context: Je.i_2): Je.i_2 {
            return if (context !== Je.j_2.a) context.fold(element, A0.n_2(7)) as Je.i_2 else element
        }

        // Same construction as createName: a new e3.f_2 from name.
        @JvmStatic
        fun createNameTag(name: String): e3.f_2 {
            return e3.f_2(name)
        }

        // Records t2 as suppressed by t1. Passing the same throwable twice does nothing, which
        // matters because the platform's addSuppressed throws IllegalArgumentException for
        // self-suppression.
        @JvmStatic
        fun addSuppressedException(t1: Throwable, t2: Throwable) {
            if (t1 !== t2) {
                // Below 19, when Oe.a_2.a is set, the call goes through Ne.a_2.a and is skipped if
                // that is null; otherwise the standard addSuppressed is used.
                if (Oe.a_2.a != null && Oe.a_2.a!! < 19) {
                    Ne.a_2.a?.invoke(t1, t2)
                } else {
                    t1.addSuppressed(t2)
                }
            }
        }

        // Builds a platform ExtractedText holding the whole of value.a.b, with the selection
        // bounds taken from value.b via O_2.f and O_2.e.
        @JvmStatic
        fun toExtractedText(value: w_2): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.a.b
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            // A partialStartOffset of -1 marks the report as the full text rather than a partial
            // change.
            extractedText.partialStartOffset = -1
            val selection = value.b
            extractedText.selectionStart = O_2.f(selection)
            extractedText.selectionEnd = O_2.e(selection)
            // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE. It is set when cf.u_2.E reports no
            // '\n' in the text; otherwise flags is 0.
            extractedText.flags = if (!cf.u_2.E(value.a.b, '\n')) 1 else 0
            return extractedText
        }

        // Returns, as a String, exactly what printStackTrace writes. The flush ensures everything
        // printed has reached the StringWriter before it is read.
        @JvmStatic
        fun stackTraceToString(e1: Throwable): String {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            e1.printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }

        @JvmStatic
        fun toByteExact(j: Long): Byte {
            // The condition j shr 8 == 0L holds only for 0 to 255. For example, 200 passes and
            // becomes the byte -56, while 256 (which shifts to 1) and -1 (whose arithmetic shift
            // stays -1) fail the condition handed to u0_2.p.
            u0_2.p(j, "out of range: %s", j shr 8 == 0L)
            return j.toInt().toByte()
        }

        // Picks a channel object from a capacity and an overflow mode. Bit 1 of defaults resets
        // capacity to 0, and bit 2 resets the mode to SUSPEND, before the choice is made.
        @JvmStatic
        fun createChannel(capacityParam: Int, defaults: Int, overflowParam: of.a_2): of.h_2 {
            var capacity = capacityParam
            var onBufferOverflow = overflowParam
            if ((defaults and 1) != 0) {
                capacity = 0
            }
            if ((defaults and 2) != 0) {
                onBufferOverflow = of.a_2.SUSPEND
            }
            // Capacity -2 with SUSPEND gives of.h_2(of.k.b), and 0 with SUSPEND gives of.h_2(0).
            // With any other mode, both -2 and 0 become of.r(1, mode).
            return when (capacity) {
                -2 -> if (onBufferOverflow == of.a_2.SUSPEND) of.h_2(of.k.b) else of.r(1, onBufferOverflow)
                -1 -> {
                    // -1 requires SUSPEND and always yields of.r(1, DROP_OLDEST); any other mode
                    // throws.
                    if (onBufferOverflow != of.a_2.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    of.r(1, of.a_2.DROP_OLDEST)
                }
                0 -> if (onBufferOverflow == of.a_2.SUSPEND) of.h_2(0) else of.r(1, onBufferOverflow)
                // Int.MAX_VALUE gives of.h_2(Int.MAX_VALUE) regardless of the mode. Any other
                // capacity, such as 5, gives of.h_2(5) with SUSPEND and of.r(5, mode) otherwise.
                Int.MAX_VALUE -> of.h_2(Int.MAX_VALUE)
                else -> if (onBufferOverflow == of.a_2.SUSPEND) of.h_2(capacity) else of.r(capacity, onBufferOverflow)
            }
        }

        // Calls target.f with code replaced by null when bit 1 of defaults is set. text and
        // continuation pass through unchanged, and target.f's result is returned as is.
        @JvmStatic
        fun invokeWithDefaults(target: Cb.D_2, code: Int?, text: String, continuation: Le.i_2, defaults: Int): Any? {
            return target.f(if ((defaults and 1) != 0) null else code, text, continuation)
        }

        // Forwards the options, ScreenSingletons.sourceOption and onSourceClick to s_2.g. changed
        // carries the caller's flags, and dirty merges them with this call's own per-argument
        // checks.
        @JvmStatic
        fun AudioSourceOptions(
            availableAudioSourceOptions: hf.a_2,
            onSourceClick: SourceClickHandler,
            modifier: r,
            composer: o_2,
            changed: Int
        ) {
            val impl = composer as t_2
            impl.d0(1138578490)
            // Each argument has a 3-bit slot. The first, at bits 1 to 3, gets 4 when impl.g
            // reports a difference and 2 otherwise; the second, at bits 4 to 6, gets 32 or 16.
            // 0x180 fills the modifier slot as a fixed value.
            val dirty = (if (impl.g(availableAudioSourceOptions)) 4 else 2) or changed or
                (if (impl.i(onSourceClick)) 32 else 16) or 0x180
            val resolvedModifier: r
            // Mask 0x93 keeps bit 0 and the low bit of each slot. The result equals 146 (2 + 16 +
            // 128) only when bit 0 of changed is clear and neither argument check reported a
            // difference. In that case impl.E() decides whether impl.V() replaces the body and the
            // given modifier is kept; otherwise the body runs with r.b.
            if ((dirty and 0x93) == 146 && impl.E()) {
                impl.V()
                resolvedModifier = modifier
            } else {
                resolvedModifier = r.b
                // The flags are remapped to s_2.g's slot order. dirty and 0xe keeps the options
                // slot, and (dirty shl 3) and 0x380 moves onSourceClick from bits 4 to 6 to bits 7
                // to 9, its third-argument position. 0xc00 is fixed.
                s_2.g(
                    availableAudioSourceOptions, ScreenSingletons.sourceOption, onSourceClick, resolvedModifier, impl,
                    ((dirty shl 3) and 0x380) or (dirty and 0xe) or 0xc00, 0
                )
            }
            // Every composable in this object ends this way: when impl.u() returns a scope, its d
            // field receives an object holding the arguments, the original changed flags and,
            // where present, the resolved modifier.
            val scope: x0_2? = impl.u()
            if (scope != null) {
                scope.d = GroupRestart(changed, 15, availableAudioSourceOptions, onSourceClick, resolvedModifier)
            }
        }

        // Passes the selection, the options, a text style read from M3_2.a, colors.primary, a
        // 12-by-12 corner value and IndicatorPosition.End to A1_2.j. The item content is built
        // around onDurationOptionSelected.
        @JvmStatic
        fun DurationOptionSelector(
            selectedState: DurationOption,
            options: gf.b_2,
            onDurationOptionSelected: Ue.k,
            modifier: r,
            composer: o_2,
            changed: Int
        ) {
            val impl = composer as t_2
            impl.d0(242778020)
            // Three checked slots plus 0xc00 for the modifier. The skip value 1170 is 2 + 16 + 128
            // + 1024, reached only when all three checks report no difference and bit 0 of changed
            // is clear.
            val dirty = changed or (if (impl.g(selectedState)) 4 else 2) or (if (impl.g(options)) 32 else 16) or
                (if (impl.i(onDurationOptionSelected)) 256 else 128) or 0xc00
            val resolvedModifier: r
            if ((dirty and 0x493) == 1170 && impl.E()) {
                impl.V()
                resolvedModifier = modifier
            } else {
                resolvedModifier = r.b
                val textStyle = impl.k(M3_2.a) as P_2
                impl.b0(-2079281647)
                val colors = impl.k(AppTheme.LocalColors) as AppColors
                impl.q(false)
                val background = colors.primary
                val radius = 12f
                val cornerRadius = F1.c_2.b(radius, radius)
                val position = IndicatorPosition.End
                // The 58 and 30 values are applied on top of r.b, not on the modifier the caller
                // passed.
                val sizedModifier = androidx.compose.foundation.layout.d_2.s(resolvedModifier, 58f, 30f, 0.0f, 12)
                val itemContent = k1.e_2.e(1567265403, OptionLabelLambda(2, onDurationOptionSelected), impl)
                val shifted = dirty shl 3
                // shifted moves selectedState from bits 1 to 3 to bits 4 to 6, and options from
                // bits 4 to 6 to bits 7 to 9. These match their second and third places among
                // A1_2.j's arguments.
                A1_2.j(
                    sizedModifier, selectedState, options, textStyle, cornerRadius, position, null, background,
                    itemContent, impl, (shifted and 0x70) or 0x30036000 or (shifted and 0x380)
                )
            }
            val scope: x0_2? = impl.u()
            if (scope != null) {
                // The restart comes from OptionsRestartHolder.create, with the same arguments.
                scope.d = OptionsRestartHolder.create(changed, selectedState, options, onDurationOptionSelected, resolvedModifier)
            }
        }

        // Shows a sheet through t1_2.a with sheetState, LyricsSheetSingletons.windowInsets and a
        // LyricsSheetContent body that holds every input and callback. onDismiss is wrapped in an
        // ActionLambda, which is reused until onDismiss's slot records a difference.
        @JvmStatic
        fun LyricsEditorSheet(
            onDismiss: Ue.a_2,
            sheetState: i2_2,
            lyricsInput: String,
            onLyricTextInput: Ue.k,
            isEnhancing: Boolean,
            onEnhanceLyricsClicked: Ue.a_2,
            onResetLyrics: Ue.a_2,
            canUndo: Boolean,
            onUndo: Ue.a_2,
            composer: o_2,
            changed: Int
        ) {
            val impl = composer as t_2
            impl.d0(1869063527)
            // A slot is checked here only when the caller left its bits in changed at 0; otherwise
            // the caller's bits are used as given. Booleans are checked with impl.h, callbacks
            // with impl.i, and other values with impl.g.
            var dirty = if ((changed and 6) == 0) (if (impl.i(onDismiss)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(sheetState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.g(lyricsInput)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(onLyricTextInput)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.h(isEnhancing)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.i(onEnhanceLyricsClicked)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.i(onResetLyrics)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (impl.h(canUndo)) 8388608 else 4194304)
            }
            val dirtyAll = if ((0x6000000 and changed) == 0) dirty or (if (impl.i(onUndo)) 67108864 else 33554432) else dirty
            // 0x2492493 keeps bit 0 and the low bit of all nine slots. 38347922 is 2 + 16 + 128 +
            // 1024 + 8192 + 65536 + 524288 + 4194304 + 33554432, meaning every slot reported no
            // difference.
            if ((0x2492493 and dirtyAll) == 38347922 && impl.E()) {
                impl.V()
            } else {
                impl.X()
                if ((changed and 1) != 0 && !impl.B()) {
                    impl.V()
                }
                impl.r()
                impl.b0(-1103836873)
                // (dirtyAll and 0xe) == 4 means onDismiss's slot recorded a difference. Without
                // this rebuild, the stored ActionLambda would keep wrapping the previous
                // onDismiss.
                val dismissChanged = (dirtyAll and 0xe) == 4
                var dismissSlot = impl.P()
                if (dismissChanged || dismissSlot === c1.n_2.a) {
                    dismissSlot = ActionLambda(onDismiss, 20)
                    impl.m0(dismissSlot)
                }
                val onDismissRequest = dismissSlot as Ue.a_2
                impl.q(false)
                // (dirtyAll shl 3) and 0x380 moves sheetState's slot to bits 7 to 9, its third
                // position in t1_2.a. LyricsSheetContent receives the raw onDismiss, not the
                // wrapped one.
                t1_2.a(
                    onDismissRequest, null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null,
                    LyricsSheetSingletons.windowInsets, null,
                    k1.e_2.e(
                        -1178160406,
                        LyricsSheetContent(isEnhancing, onEnhanceLyricsClicked, lyricsInput, onLyricTextInput, onDismiss, canUndo, onUndo, onResetLyrics),
                        impl
                    ),
                    impl, (dirtyAll shl 3) and 0x380, 384, 3066
                )
            }
            val scope: x0_2? = impl.u()
            if (scope != null) {
                scope.d = LyricsSheetRestart(
                    onDismiss, sheetState, lyricsInput, onLyricTextInput, isEnhancing, onEnhanceLyricsClicked,
                    onResetLyrics, canUndo, onUndo, changed
                )
            }
        }

        // Draws a full-width row holding a label in colors.textSecondary and an animated button.
        // While isEnhancing is true, the button shows an N1_2.a indicator instead of its
        // icon-and-text label, and its enabled argument is false.
        @JvmStatic
        fun EnhanceLyricsRow(isEnhancing: Boolean, onEnhanceLyricsClicked: Ue.a_2, composer: o_2, changed: Int) {
            val impl = composer as t_2
            impl.d0(354435253)
            val dirty = changed or (if (impl.h(isEnhancing)) 4 else 2) or (if (impl.i(onEnhanceLyricsClicked)) 32 else 16)
            // Two slots: 18 = 2 + 16 means neither isEnhancing nor the callback reported a
            // difference.
            if ((dirty and 0x13) == 18 && impl.E()) {
                impl.V()
            } else {
                val base = r.b
                val fillWidth = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
                val padding = 16f
                val paddedRow = androidx.compose.foundation.layout.a_2.q(fillWidth, 0.0f, 0.0f, 0.0f, padding, 7)
                val arrangement = x0.j_2.g
                val verticalAlignment = o1.c_2.k
                val rowPolicy: r0_2 = q0_2.a(arrangement, verticalAlignment, impl, 54)
                val rowHash = java.lang.Long.hashCode(impl.T)
                val rowLocals: t0_2 = impl.m()
                val rowModifier = o1.a_2.c(impl, paddedRow)
                val factory = N1.k.b
                // Each layout block follows one sequence. First impl.f0 runs, then impl.l(factory)
                // when impl.S is true or impl.p0 otherwise. Next, the measure policy, locals and
                // modifier are set through the N1.k setters, and the hash is set only when impl.S
                // is true or the stored value differs. The button row and every block in
                // SettingsScreen repeat this sequence.
                impl.f0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.p0()
                }
                val setMeasurePolicy = N1.k.g
                c1.b_2.A(setMeasurePolicy, impl, rowPolicy)
                val setLocals = N1.k.f
                c1.b_2.A(setLocals, impl, rowLocals)
                val setHash = N1.k.j
                if (impl.S || impl.P() != rowHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowHash, impl, rowHash, setHash)
                }
                val setModifier = N1.k.d
                c1.b_2.A(setModifier, impl, rowModifier)
                val label = s8.a_2.w(impl, 2131886643)
                impl.b0(1997692114)
                val typographyLocal: i1_2 = AppTheme.LocalTypography
                val typography = impl.k(typographyLocal) as AppTypography
                impl.q(false)
                val labelStyle = typography.label
                impl.b0(-2079281647)
                val colors = impl.k(AppTheme.LocalColors) as AppColors
                impl.q(false)
                M3_2.b(label, null, colors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 65530)
                // (dirty shl 3) and 0x70 moves isEnhancing's flags into the second slot, matching
                // its place among A1_2.p's arguments.
                val buttonBackground = A1_2.p(
                    Mf.a_2.s(base, F0.h_2.b(24f)), isEnhancing, EnhanceButtonDefaults.activeStyle,
                    EnhanceButtonDefaults.idleStyle, impl, (dirty shl 3) and 0x70
                )
                val spacing = 8f
                val buttonModifier = androidx.compose.foundation.layout.a_2.n(buttonBackground, padding, spacing)
                val enabled = !isEnhancing
                impl.b0(-970682671)
                // The click wrapper is rebuilt only when the callback's slot, bits 4 to 6, holds
                // 32.
                val clickChanged = (dirty and 0x70) == 32
                var clickSlot = impl.P()
                if (clickChanged || clickSlot === c1.n_2.a) {
                    clickSlot = ActionLambda(onEnhanceLyricsClicked, 21)
                    impl.m0(clickSlot)
                }
                val onClick = clickSlot as Ue.a_2
                impl.q(false)
                val animatedModifier = androidx.compose.animation.b_2.b(
                    androidx.compose.foundation.c_2.d(14, onClick, null, buttonModifier, enabled),
                    p0.e_2.m(300, 0, null, 6), 2
                )
                val innerPolicy: r0_2 = q0_2.a(x0.j_2.g(spacing), verticalAlignment, impl, 54)
                val innerHash = java.lang.Long.hashCode(impl.T)
                val innerLocals: t0_2 = impl.m()
                val innerModifier = o1.a_2.c(impl, animatedModifier)
                impl.f0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.p0()
                }
                c1.b_2.A(setMeasurePolicy, impl, innerPolicy)
                c1.b_2.A(setLocals, impl, innerLocals)
                if (impl.S || impl.P() != innerHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(innerHash, impl, innerHash, setHash)
                }
                c1.b_2.A(setModifier, impl, innerModifier)
                // The two branches use different impl.b0 keys, each closed by its own
                // impl.q(false), so the group emitted here depends on isEnhancing.
                if (isEnhancing) {
                    impl.b0(-1371712945)
                    N1_2.a(androidx.compose.foundation.layout.d_2.p(base, 18f), v1.u_2.f, 0.0f, 0L, 0, impl, 54, 28)
                    impl.q(false)
                } else {
                    impl.b0(-1371504098)
                    val iconContent = d0_2(x_2(Je.f_2.u(16), Je.f_2.u(16)), EnhanceIconSingletons.icon)
                    // The map key "enhance_icon" is the same id passed to h0_2.o below. The two
                    // strings must stay identical for the text to refer to this icon entry.
                    val inlineContent = J_2.L(Fe.l_2("enhance_icon", iconContent))
                    impl.b0(-321310267)
                    val builder = Y1.d_2()
                    impl.b0(-321308832)
                    val textColor = v1.u_2.f
                    val styleIndex = builder.j(
                        G_2(textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
                    )
                    // builder.g(styleIndex) sits in finally so it always follows builder.j, even
                    // if reading the string resource throws.
                    try {
                        h0_2.o(builder, "enhance_icon")
                        builder.e(s8.a_2.w(impl, 2131886322))
                    } finally {
                        builder.g(styleIndex)
                    }
                    impl.q(false)
                    val text = builder.k()
                    impl.q(false)
                    impl.b0(1997692114)
                    val buttonTypography = impl.k(typographyLocal) as AppTypography
                    impl.q(false)
                    M3_2.c(text, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, inlineContent, null, buttonTypography.label, impl, 384, 0, 98298)
                    impl.q(false)
                }
                // These two calls pair with the two impl.f0 calls above, inner row first.
                impl.q(true)
                impl.q(true)
            }
            val scope: x0_2? = impl.u()
            if (scope != null) {
                scope.d = B_2(isEnhancing, onEnhanceLyricsClicked, changed, 1)
            }
        }

        // Draws a button sized 58 by 30 on r.b, with shape F0.h_2.a, colors from S1_2.n based on
        // colors.primary, and a FlagLambda over isLoading as content. changed comes first in the
        // parameter list, unlike the other composables here.
        @JvmStatic
        fun LyricsActionButton(changed: Int, onClick: Ue.a_2, composer: o_2, modifier: u_2, isLoading: Boolean) {
            val impl = composer as t_2
            impl.d0(-1670614615)
            // (dirty shr 3) and 0xe moves onClick's slot from bits 4 to 6 down to bits 1 to 3,
            // because onClick is S1_2.e's first argument. A value of 32 there becomes 4.
            val dirty = (if (impl.h(isLoading)) 4 else 2) or changed or (if (impl.i(onClick)) 32 else 16) or 0x180
            var resolvedModifier: u_2 = modifier
            if ((dirty and 0x93) == 146 && impl.E()) {
                impl.V()
            } else {
                resolvedModifier = r.b
                val shape = F0.h_2.a
                impl.b0(-2079281647)
                val colors = impl.k(AppTheme.LocalColors) as AppColors
                impl.q(false)
                val buttonColors: w0_2 = S1_2.n(colors.primary, 0L, impl, 0, 14)
                S1_2.e(
                    onClick, androidx.compose.foundation.layout.d_2.q(resolvedModifier, 58f, 30f), false, shape, buttonColors,
                    k1.e_2.e(-1115885943, FlagLambda(isLoading, 3), impl), impl, ((dirty shr 3) and 0xe) or 0x180000, 36
                )
            }
            val scope: x0_2? = impl.u()
            if (scope != null) {
                scope.d = SubmitButtonRestart(changed, onClick, resolvedModifier, isLoading)
            }
        }

        // Passes value, onValueChange and the caller's own modifier to f7.d0_2.g. It also passes
        // an icon from u0_2.L, keyboard options k0_2(3, 119), and a G0.j0_2 holding a wrapped
        // onSearchImeAction.
        @JvmStatic
        fun SearchField(
            value: String,
            onValueChange: Ue.k,
            onSearchImeAction: Ue.a_2,
            modifier: u_2,
            composer: o_2,
            changed: Int
        ) {
            val impl = composer as t_2
            impl.d0(-240112260)
            var dirty = if ((changed and 6) == 0) (if (impl.g(value)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.i(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(onSearchImeAction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.g(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && impl.E()) {
                impl.V()
            } else {
                val icon = u0_2.L(2131231344, impl, 0)
                val keyboardOptions = k0_2(3, 119)
                impl.b0(-256722835)
                // Rebuilds the ImeActionLambda only when onSearchImeAction's slot, bits 7 to 9,
                // holds 256.
                val imeChanged = (dirty and 0x380) == 256
                var searchSlot = impl.P()
                if (imeChanged || searchSlot === c1.n_2.a) {
                    searchSlot = ImeActionLambda(onSearchImeAction, 13)
                    impl.m0(searchSlot)
                }
                val onSearch = searchSlot as Ue.k
                impl.q(false)
                // The value and onValueChange slots keep their places. (dirty shr 3) and 0x380
                // moves the modifier slot from bits 10 to 12 to bits 7 to 9, its third position in
                // the call.
                f7.d0_2.g(
                    value, onValueChange, modifier, icon, G0.j0_2(null, onSearch, 47), keyboardOptions, impl,
                    (dirty and 0xe) or 0x30000 or (dirty and 0x70) or ((dirty shr 3) and 0x380)
                )
            }
            val scope: x0_2? = impl.u()
            if (scope != null) {
                scope.d = SearchRestart(changed, 8, value, onValueChange, onSearchImeAction, modifier)
            }
        }

        // Builds a full-size column. It contains a header row (back button, title, and either a
        // credits badge or an empty box) and a list whose content comes from SettingsListContent.
        // An input dialog appears while showInputDialog holds true, and up to three prompts appear
        // according to flags in the SettingsState collected from viewModel.uiState. A null
        // viewModel gives a null state, which hides the badge and every prompt.
        @JvmStatic
        fun SettingsScreen(
            viewModel: SettingsViewModel?,
            onBillingClicked: Ue.a_2,
            onAppearanceClicked: Ue.a_2,
            onBackPressed: Ue.a_2,
            onSupportClicked: Ue.a_2,
            onOptionalAction: Ue.a_2?,
            onTweaksClick: Ue.a_2,
            composer: o_2,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as t_2
            impl.d0(-936641059)
            var dirty = if ((changed and 6) == 0) (if (impl.i(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.i(onBillingClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(onAppearanceClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(onBackPressed)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.i(onSupportClicked)) 16384 else 8192)
            }
            // Bit 0x20 of defaults marks onOptionalAction as not supplied. Its slot is then set to
            // 0x30000 without a check, and the body substitutes a stored
            // androidx.navigation.internal.a_2(2).
            val optionalDefault = defaults and 0x20
            var dirtyAll: Int
            var optionalAction: Ue.a_2? = onOptionalAction
            if (optionalDefault != 0) {
                dirtyAll = dirty or 0x30000
            } else {
                dirtyAll = dirty or (if (impl.i(onOptionalAction)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirtyAll = dirtyAll or (if (impl.i(onTweaksClick)) 1048576 else 524288)
            }
            // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the no-difference value for
            // all seven slots. An unsupplied optional action contributes 65536 through 0x30000, so
            // it does not block the skip.
            if ((dirtyAll and 0x92493) == 599186 && impl.E()) {
                impl.V()
            } else {
                val empty: X_2 = c1.n_2.a
                // The substitute is created only when its slot is empty and is never rebuilt. It
                // also flows into the restart object together with the same defaults.
                if (optionalDefault != 0) {
                    impl.b0(657181892)
                    var noOpSlot = impl.P()
                    if (noOpSlot === empty) {
                        noOpSlot = androidx.navigation.internal.a_2(2)
                        impl.m0(noOpSlot)
                    }
                    optionalAction = noOpSlot as Ue.a_2
                    impl.q(false)
                }
                impl.b0(657184068)
                var dialogSlot = impl.P()
                // showInputDialog, counter, offset and shakeTrigger are each created only when
                // their slot is empty, so they keep their values across calls. They start as
                // false, 0, 0f and false respectively.
                if (dialogSlot === empty) {
                    dialogSlot = c1.b_2.u(java.lang.Boolean.FALSE)
                    impl.m0(dialogSlot)
                }
                val showInputDialog = dialogSlot as c1.d0_2
                var counterSlot = La.e_2.f(657185987, impl, false)
                if (counterSlot === empty) {
                    counterSlot = c1.j0_2(0)
                    impl.m0(counterSlot)
                }
                val counter = counterSlot as c0_2
                impl.q(false)
                val stateFlow: m0_2? = viewModel?.uiState
                impl.b0(657188351)
                val collected: h1_2? = if (stateFlow == null) null else f7.d0_2.o(stateFlow, impl)
                impl.q(false)
                // collected.value is cast to SettingsState?, so a null state passes through; every
                // later use of state checks for null first.
                val state: SettingsState? = if (collected != null) collected.value as SettingsState? else null
                val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
                impl.b0(657191357)
                var animatableSlot = impl.P()
                if (animatableSlot === empty) {
                    animatableSlot = p0.e_2.a(0.0f)
                    impl.m0(animatableSlot)
                }
                val offset = animatableSlot as p0.d_2
                var triggerSlot = La.e_2.f(657193028, impl, false)
                if (triggerSlot === empty) {
                    triggerSlot = c1.b_2.u(java.lang.Boolean.FALSE)
                    impl.m0(triggerSlot)
                }
                val shakeTrigger = triggerSlot as c1.d0_2
                impl.q(false)
                val triggerValue = shakeTrigger.value as Boolean
                impl.b0(657195530)
                // SettingsAnimationEffect receives offset and shakeTrigger and is rebuilt only
                // when impl.i(offset) reports a difference. c1.b_2.f receives it together with
                // shakeTrigger's current boolean.
                val offsetChanged = impl.i(offset)
                var effectSlot = impl.P()
                if (offsetChanged || effectSlot === empty) {
                    effectSlot = SettingsAnimationEffect(offset, shakeTrigger, null)
                    impl.m0(effectSlot)
                }
                val effect = effectSlot as Ue.n_2
                impl.q(false)
                c1.b_2.f(effect, impl, triggerValue)
                val base = r.b
                val fillSize = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val columnPolicy = x0.s_2.a(x0.j_2.c, o1.c_2.m, impl, 0)
                val columnHash = java.lang.Long.hashCode(impl.T)
                val columnLocals: t0_2 = impl.m()
                val columnModifier = o1.a_2.c(impl, fillSize)
                val factory = N1.k.b
                impl.f0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.p0()
                }
                val setMeasurePolicy = N1.k.g
                c1.b_2.A(setMeasurePolicy, impl, columnPolicy)
                val setLocals = N1.k.f
                c1.b_2.A(setLocals, impl, columnLocals)
                val setHash = N1.k.j
                if (impl.S || impl.P() != columnHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnHash, impl, columnHash, setHash)
                }
                val setModifier = N1.k.d
                c1.b_2.A(setModifier, impl, columnModifier)
                val headerWidth = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
                val horizontalPadding = 12f
                val headerPadded = androidx.compose.foundation.layout.a_2.o(headerWidth, horizontalPadding, 0.0f, 2)
                val cornerSize = 24f
                val header = androidx.compose.foundation.layout.a_2.q(headerPadded, 0.0f, 0.0f, 0.0f, cornerSize, 7)
                val centerVertically = o1.c_2.k
                val headerPolicy: r0_2 = q0_2.a(x0.j_2.g, centerVertically, impl, 54)
                val headerHash = java.lang.Long.hashCode(impl.T)
                val headerLocals: t0_2 = impl.m()
                val headerModifier = o1.a_2.c(impl, header)
                impl.f0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.p0()
                }
                c1.b_2.A(setMeasurePolicy, impl, headerPolicy)
                c1.b_2.A(setLocals, impl, headerLocals)
                if (impl.S || impl.P() != headerHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(headerHash, impl, headerHash, setHash)
                }
                c1.b_2.A(setModifier, impl, headerModifier)
                // sideWidth is passed to d_2.t for the back box, the credits badge and the
                // placeholder alike, so both ends of the header row are built from the same value.
                val sideWidth = 90f
                val backBox = androidx.compose.foundation.layout.d_2.t(base, sideWidth)
                val boxPolicy: f0_2 = x0.n_2.d(o1.c_2.a, false)
                val boxHash = java.lang.Long.hashCode(impl.T)
                val boxLocals: t0_2 = impl.m()
                val boxModifier = o1.a_2.c(impl, backBox)
                impl.f0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.p0()
                }
                c1.b_2.A(setMeasurePolicy, impl, boxPolicy)
                c1.b_2.A(setLocals, impl, boxLocals)
                if (impl.S || impl.P() != boxHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, impl, boxHash, setHash)
                }
                c1.b_2.A(setModifier, impl, boxModifier)
                impl.b0(-1801017127)
                // 0x1c00 is onBackPressed's slot, and 2048 there means a difference was recorded.
                val backChanged = (dirtyAll and 0x1c00) == 2048
                var backSlot = impl.P()
                if (backChanged || backSlot === empty) {
                    backSlot = CallbackLambda(onBackPressed, 22)
                    impl.m0(backSlot)
                }
                val onBack = backSlot as Ue.a_2
                impl.q(false)
                IconButtons.IconButton(null, 2131230844, "Back", false, onBack, null, false, false, null, false, false, impl, 384, 8169)
                impl.q(true)
                M3_2.b(
                    s8.a_2.w(impl, 2131887080), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Ff.d_2.U(impl).i, impl, 0, 0, 65534
                )
                // The badge branch needs both state and its credits to be non-null; otherwise an
                // empty box built from the same side width takes its place.
                if (state?.credits != null) {
                    impl.b0(1319807085)
                    val badge = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.c(
                            Mf.a_2.s(
                                androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.t(base, sideWidth), 48f),
                                F0.h_2.b(cornerSize)
                            ),
                            Ff.d_2.R(impl).b, N_2.a
                        ),
                        8f
                    )
                    val badgePolicy: r0_2 = q0_2.a(x0.j_2.h, centerVertically, impl, 54)
                    val badgeHash = java.lang.Long.hashCode(impl.T)
                    val badgeLocals: t0_2 = impl.m()
                    val badgeModifier = o1.a_2.c(impl, badge)
                    impl.f0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.p0()
                    }
                    c1.b_2.A(setMeasurePolicy, impl, badgePolicy)
                    c1.b_2.A(setLocals, impl, badgeLocals)
                    if (impl.S || impl.P() != badgeHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(badgeHash, impl, badgeHash, setHash)
                    }
                    c1.b_2.A(setModifier, impl, badgeModifier)
                    val iconPadding = androidx.compose.foundation.layout.a_2.q(base, 0.0f, 0.0f, 4f, 0.0f, 11)
                    A0_2.b(
                        androidx.datastore.preferences.protobuf.j0_2.G(2131230978, impl, 6), "Remaining credits",
                        iconPadding, Ff.d_2.R(impl).g, impl, 432, 0
                    )
                    val creditsText = state.credits.toString()
                    val creditsStyle: P_2 = Ff.d_2.U(impl).o
                    M3_2.b(
                        creditsText, null, Ff.d_2.R(impl).g, 0L, null, 0L, null, k2.k(3), 0L, 0, false, 0, 0, null,
                        creditsStyle, impl, 0, 0, 65018
                    )
                    impl.q(true)
                    impl.q(false)
                } else {
                    impl.b0(1321004026)
                    val placeholder = androidx.compose.foundation.layout.d_2.t(base, sideWidth)
                    val placeholderPolicy: r0_2 = q0_2.a(x0.j_2.a, o1.c_2.j, impl, 0)
                    val placeholderHash = java.lang.Long.hashCode(impl.T)
                    val placeholderLocals: t0_2 = impl.m()
                    val placeholderModifier = o1.a_2.c(impl, placeholder)
                    impl.f0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.p0()
                    }
                    c1.b_2.A(setMeasurePolicy, impl, placeholderPolicy)
                    c1.b_2.A(setLocals, impl, placeholderLocals)
                    if (impl.S || impl.P() != placeholderHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(placeholderHash, impl, placeholderHash, setHash)
                    }
                    c1.b_2.A(setModifier, impl, placeholderModifier)
                    impl.q(true)
                    impl.q(false)
                }
                impl.q(true)
                // md.e_2.c(impl) feeds both the content padding and the list modifier.
                val contentPadding: W = x0.c_2.e(md.e_2.c(impl), impl)
                val listModifier = x0.c_2.g(
                    androidx.compose.foundation.layout.a_2.o(base, horizontalPadding, 0.0f, 2), md.e_2.c(impl)
                )
                // The list content is rebuilt when any of these report a difference: the optional
                // action (131072), onBillingClicked (32), onAppearanceClicked (256),
                // onSupportClicked (16384) or onTweaksClick (1048576), or impl.i for state,
                // viewModel or context. onBackPressed is not checked because SettingsListContent
                // does not receive it.
                impl.b0(1087936009)
                // Every change check must run, so the non-short-circuit `or` is used
                val itemsChanged = ((dirtyAll and 0x70000) == 131072) or
                    (((dirtyAll and 0x70) == 32) or impl.i(state) or impl.i(viewModel) or
                        ((dirtyAll and 0x380) == 256) or impl.i(context) or ((0xe000 and dirtyAll) == 16384) or
                        ((0x380000 and dirtyAll) == 1048576))
                var itemsSlot = impl.P()
                if (itemsChanged || itemsSlot === empty) {
                    itemsSlot = SettingsListContent(
                        state, onBillingClicked, viewModel, onAppearanceClicked, context, onSupportClicked,
                        onTweaksClick, optionalAction, counter, showInputDialog
                    )
                    impl.m0(itemsSlot)
                }
                val listContent = itemsSlot as Ue.k
                impl.q(false)
                W8.r.e(listModifier, null, contentPadding, null, null, null, false, null, listContent, impl, 0, 506)
                impl.q(true)
                impl.b0(657690350)
                // Runs only while showInputDialog holds true. inputText is created inside this
                // block, starting as the empty string.
                if (showInputDialog.value as Boolean) {
                    impl.b0(657690369)
                    var inputSlot = impl.P()
                    if (inputSlot === empty) {
                        inputSlot = c1.b_2.u("")
                        impl.m0(inputSlot)
                    }
                    val inputText = inputSlot as c1.d0_2
                    impl.q(false)
                    impl.b0(657693908)
                    // An AnimatableOffset over the same offset used by the shake effect feeds
                    // a_2.i for the dialog modifier.
                    val animatableChanged = impl.i(offset)
                    var offsetSlot = impl.P()
                    if (animatableChanged || offsetSlot === empty) {
                        offsetSlot = AnimatableOffset(offset, 2)
                        impl.m0(offsetSlot)
                    }
                    val offsetLambda = offsetSlot as Ue.k
                    impl.q(false)
                    val dialogModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.i(base, offsetLambda), cornerSize, 8f
                    )
                    impl.b0(657698526)
                    // The dismiss wrapper is created once. showInputDialog is itself stored once
                    // in its slot, so the wrapped object never changes and no change check is
                    // needed.
                    var closeSlot = impl.P()
                    if (closeSlot === empty) {
                        closeSlot = DialogStateLambda(showInputDialog, 23)
                        impl.m0(closeSlot)
                    }
                    val onDismissDialog = closeSlot as Ue.a_2
                    impl.q(false)
                    // DialogContent receives viewModel, inputText, showInputDialog and
                    // shakeTrigger, the same trigger that SettingsAnimationEffect holds.
                    S1_2.a(
                        onDismissDialog,
                        k1.e_2.e(-438671446, DialogContent(5, viewModel, inputText, showInputDialog, shakeTrigger), impl),
                        dialogModifier,
                        k1.e_2.e(-86014932, StateLambda(showInputDialog, 2), impl),
                        null,
                        SettingsSingletons.dialogTitle,
                        k1.e_2.e(442969839, StateLambda(inputText, 3), impl),
                        null, 0L, 0L, 0L, 0L, 0.0f, null, impl, 1772598, 16272
                    )
                }
                impl.q(false)
                impl.b0(657744046)
                // The three prompts are checked independently, so every prompt whose flag is true
                // is emitted, even several at once. Each uses index 0, 1 or 2 for both its
                // PromptDismissAction and its PromptContent, which pairs a dismiss action with its
                // content.
                if (state != null && state.showBillingPrompt) {
                    impl.b0(657744514)
                    val viewModelChanged = impl.i(viewModel)
                    var dismissSlot = impl.P()
                    if (viewModelChanged || dismissSlot === empty) {
                        dismissSlot = PromptDismissAction(viewModel, 0)
                        impl.m0(dismissSlot)
                    }
                    val onDismissPrompt = dismissSlot as Ue.a_2
                    impl.q(false)
                    Ff.l_2.d(onDismissPrompt, null, k1.e_2.e(177580436, PromptContent(viewModel, onBillingClicked, 0), impl), impl, 384, 2)
                }
                impl.q(false)
                impl.b0(657823507)
                if (state != null && state.showRenewalPrompt) {
                    impl.b0(657825954)
                    val viewModelChanged = impl.i(viewModel)
                    var dismissSlot = impl.P()
                    if (viewModelChanged || dismissSlot === empty) {
                        dismissSlot = PromptDismissAction(viewModel, 1)
                        impl.m0(dismissSlot)
                    }
                    val onDismissPrompt = dismissSlot as Ue.a_2
                    impl.q(false)
                    Ff.l_2.d(onDismissPrompt, null, k1.e_2.e(42997747, PromptContent(viewModel, onBillingClicked, 1), impl), impl, 384, 2)
                }
                impl.q(false)
                if (state != null && state.showLimitPrompt) {
                    impl.b0(657843202)
                    val viewModelChanged = impl.i(viewModel)
                    var dismissSlot = impl.P()
                    if (viewModelChanged || dismissSlot === empty) {
                        dismissSlot = PromptDismissAction(viewModel, 2)
                        impl.m0(dismissSlot)
                    }
                    val onDismissPrompt = dismissSlot as Ue.a_2
                    impl.q(false)
                    Ff.l_2.d(onDismissPrompt, null, k1.e_2.e(-91584942, PromptContent(viewModel, onBillingClicked, 2), impl), impl, 384, 2)
                }
            }
            val scope: x0_2? = impl.u()
            if (scope != null) {
                scope.d = ScreenRestart(
                    viewModel, onBillingClicked, onAppearanceClicked, onBackPressed, onSupportClicked, optionalAction,
                    onTweaksClick, changed, defaults, 2
                )
            }
        }

        // Draws an N1_2.a indicator sized 56 by 56 in colors.accent. Bit 1 of defaults means no
        // modifier was supplied; r.b is then used and the slot is set to 6 without a check.
        @JvmStatic
        fun LoadingIndicator(modifier: u_2, composer: o_2, changed: Int, defaults: Int) {
            val impl = composer as t_2
            impl.d0(-423185168)
            val modifierDefault = defaults and 1
            var resolvedModifier = modifier
            val dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (impl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // The single slot passes this test when its low bits hold 2 or 6 and bit 0 of changed
            // is clear. A reported difference, 4, masks to 0, so the body runs.
            if ((dirty and 3) == 2 && impl.E()) {
                impl.V()
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = r.b
                }
                val size = 56f
                val sized = androidx.compose.foundation.layout.d_2.a(resolvedModifier, size, size)
                impl.b0(-2079281647)
                val colors = impl.k(AppTheme.LocalColors) as AppColors
                impl.q(false)
                N1_2.a(sized, colors.accent, 0.0f, 0L, 0, impl, 0, 28)
            }
            val scope: x0_2? = impl.u()
            if (scope != null) {
                scope.d = IndicatorRestart(resolvedModifier, changed, defaults)
            }
        }

        // Wraps its content in M3_2.a with the caption style adjusted by P_2.a, using Je.f_2.u(12)
        // and I_2.h. It keeps a muted state and a PlayerMuteEffect bound to player and muted,
        // which c1.b_2.c receives along with player.
        @JvmStatic
        fun PlaybackSection(
            player: B3.d0_2,
            position: Long,
            selectedDurationOption: DurationOption,
            durationOptions: gf.b_2,
            onDurationOptionSelected: Ue.k,
            modifier: u_2,
            composer: o_2,
            changed: Int
        ) {
            val impl = composer as t_2
            impl.d0(-921147817)
            val dirty = changed or (if (impl.g(player)) 4 else 2) or (if (impl.f(position)) 32 else 16) or
                (if (impl.g(selectedDurationOption)) 256 else 128) or (if (impl.g(durationOptions)) 2048 else 1024) or
                (if (impl.i(onDurationOptionSelected)) 16384 else 8192)
            // 74898 is the no-difference sum for the five checked slots (2 + 16 + 128 + 1024 +
            // 8192); modifier has no slot in dirty.
            if ((0x12493 and dirty) == 74898 && impl.E()) {
                impl.V()
            } else {
                impl.b0(-351342727)
                var mutedSlot = impl.P()
                val empty: X_2 = c1.n_2.a
                // muted is seeded from player.G() == 0.0f only when its slot is empty, so a later
                // change of player does not reset it, though the effect is rebuilt for the new
                // player.
                if (mutedSlot === empty) {
                    mutedSlot = c1.b_2.u(player.G() == 0.0f)
                    impl.m0(mutedSlot)
                }
                val muted = mutedSlot as c1.d0_2
                impl.q(false)
                impl.b0(-351339873)
                // (dirty and 0xe) == 4 means player's slot recorded a difference.
                val playerChanged = (dirty and 0xe) == 4
                var listenerSlot = impl.P()
                if (playerChanged || listenerSlot === empty) {
                    listenerSlot = PlayerMuteEffect(player, muted, 0)
                    impl.m0(listenerSlot)
                }
                val effect = listenerSlot as Ue.k
                impl.q(false)
                c1.b_2.c(player, effect, impl)
                impl.b0(1997692114)
                val typography = impl.k(AppTheme.LocalTypography) as AppTypography
                impl.q(false)
                M3_2.a(
                    P_2.a(typography.caption, 0L, Je.f_2.u(12), I_2.h, null, 0L, 0L, null, 16777145),
                    k1.e_2.e(
                        -1899546490,
                        PlaybackSectionContent(modifier, selectedDurationOption, durationOptions, onDurationOptionSelected, position, player, muted),
                        impl
                    ),
                    impl, 48
                )
            }
            val scope: x0_2? = impl.u()
            if (scope != null) {
                scope.d = PlaybackSectionRestart(player, position, selectedDurationOption, durationOptions, onDurationOptionSelected, modifier, changed)
            }
        }

        // Shows "elapsed • total", formatting both values with one shared ICU DateFormat built
        // from the "ms" skeleton. Each formatted string is stored and recomputed only when its key
        // from df.b_2.e(1000, value) differs. A change in elapsed that leaves the key unchanged
        // therefore reuses the stored text.
        @JvmStatic
        fun PlaybackTimeText(elapsed: Long, total: Long, modifier: r, composer: o_2, changed: Int) {
            val impl = composer as t_2
            impl.d0(504412336)
            val resolvedModifier: r
            // The same two-slot test as elsewhere, with 0x180 fixed for the modifier: 146 = 2 + 16
            // + 128.
            if (((changed or (if (impl.f(elapsed)) 4 else 2) or (if (impl.f(total)) 32 else 16) or 0x180) and 0x93) == 146 && impl.E()) {
                impl.V()
                resolvedModifier = modifier
            } else {
                resolvedModifier = r.b
                impl.b0(-576268716)
                var formatSlot = impl.P()
                val empty: X_2 = c1.n_2.a
                if (formatSlot === empty) {
                    // The formatter is created once, when the slot is empty. GMT keeps the
                    // device's zone offset out of the formatted value.
                    formatSlot = DateFormat.getInstanceForSkeleton("ms").apply { timeZone = TimeZone.GMT_ZONE }
                    impl.m0(formatSlot)
                }
                val format: Format = formatSlot as DateFormat
                impl.q(false)
                val elapsedKey = df.b_2.e(1000, elapsed)
                impl.b0(-576265030)
                val elapsedChanged = impl.f(elapsedKey)
                var elapsedSlot = impl.P()
                if (elapsedChanged || elapsedSlot === empty) {
                    elapsedSlot = format.format(df.b_2.g(elapsed))
                    impl.m0(elapsedSlot)
                }
                val elapsedText = elapsedSlot as String
                impl.q(false)
                val totalKey = df.b_2.e(1000, total)
                impl.b0(-576261258)
                val totalChanged = impl.f(totalKey)
                var totalSlot = impl.P()
                if (totalChanged || totalSlot === empty) {
                    totalSlot = format.format(df.b_2.g(total))
                    impl.m0(totalSlot)
                }
                val totalText = totalSlot as String
                impl.q(false)
                // The final text joins the two stored strings with " • " between them and uses the
                // resolved modifier, which is r.b on this path.
                M3_2.b(
                    elapsedText + " \u2022 " + totalText, resolvedModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, impl, 48, 0, 131068
                )
            }
            val scope: x0_2? = impl.u()
            if (scope != null) {
                scope.d = TimeTextRestart(elapsed, total, resolvedModifier, changed)
            }
        }
    }
}
