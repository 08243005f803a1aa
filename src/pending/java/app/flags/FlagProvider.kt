/*
 * Returns typed flag values by index and gives fixed answers for several interfaces. zza branches
 * on flagIndex. Each branch first calls get() on, or reads through, another object, then reads a
 * value with b() and casts it to Boolean, Long or String?. Some branches narrow the Long to Int.
 * The companion holds one shared instance for each index from 8 to 29, named after the type its
 * branch returns. The other overrides ignore their input and return constants.
 */
package app.flags

import B4.g_2
import D.I0_2
import D.p_2
import D.q_2
import D.r
import D.s_2
import Ga.b_2
import Ga.c_2
import J8.H_2
import J8.w_2
import android.hardware.camera2.CaptureResult
import android.os.Looper
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import g4.A_2
import g4.k

/**
 * flagIndex alone picks what zza returns; it is not checked, and any index without its own branch
 * takes the else branch.
 */
class FlagProvider(val flagIndex: Int) : g_2, s_2, c_2, w_2 {
    /**
     * Ignores config and uses index 4, which zza sends to the else branch to read P3_2.d as a
     * Boolean.
     */
    constructor(config: D8.c_2) : this(4)

    override fun a(): I0_2 = I0_2.b

    override fun c(log: b_2) {
        // Prints the log's a and b values to standard output after a Segment prefix.
        println("[Segment ${log.a} ${log.b}")
    }

    /**
     * From here through p(), each override returns the same value on every call and keeps no
     * state; g ignores its position.
     */
    override fun d(): A_2 = g4.s_2(-9223372036854775807L)
    override fun e(input: k): Long = -1L
    override fun f(): r = r.UNKNOWN
    override fun g(position: Long) {}
    override fun getTimestamp(): Long = -1L
    override fun h(): Int = 1
    override fun k(): p_2 = p_2.UNKNOWN
    override fun l(): CaptureResult? = null
    override fun p(): q_2 = q_2.UNKNOWN

    override fun zza(): Any? {
        if (flagIndex != 8) {
            // Touches the flag list so that its class is initialized first.
            H_2.a
        }

        // The result is Any?, so callers must cast to the type of the branch; a wrong cast fails
        // at runtime with ClassCastException.
        return when (flagIndex) {
            8 -> {
                // Index 8 skips the H_2.a step and instead reads v3_2.b.a.a, cast to w3_2, before
                // reading its flag.
                v3_2.b.a.a as w3_2
                x3_2.a.b() as Boolean
            }
            9 -> {
                W3_2.b.a.a as X3_2
                Y3_2.a.b() as Boolean
            }
            // The Int branches read a Long and narrow it with toInt(), which keeps only the low 32
            // bits, so a value above Int.MAX_VALUE wraps.
            10 -> {
                a3_2.b.get()
                (c3_2.o0.b() as Long).toInt()
            }
            11 -> {
                a3_2.b.get()
                c3_2.n.b() as String?
            }
            12 -> {
                a3_2.b.get()
                c3_2.U.b() as Long
            }
            13 -> {
                a3_2.b.get()
                (c3_2.O.b() as Long).toInt()
            }
            14 -> {
                a3_2.b.get()
                c3_2.f.b() as Long
            }
            15 -> {
                a3_2.b.get()
                c3_2.i.b() as Long
            }
            16 -> {
                a3_2.b.get()
                c3_2.g0.b() as Long
            }
            17 -> {
                a3_2.b.get()
                c3_2.m.b() as Long
            }
            18 -> {
                K3_2.b.get()
                M3_2.a.b() as Boolean
            }
            19 -> {
                K3_2.b.get()
                (M3_2.d.b() as Long).toInt()
            }
            20 -> {
                a3_2.b.get()
                (c3_2.d.b() as Long).toInt()
            }
            21 -> {
                a3_2.b.get()
                (c3_2.p.b() as Long).toInt()
            }
            22 -> {
                a3_2.b.get()
                c3_2.D.b() as String?
            }
            23 -> {
                a3_2.b.get()
                c3_2.Z.b() as Long
            }
            24 -> {
                a3_2.b.get()
                c3_2.c.b() as Boolean
            }
            25 -> {
                a3_2.b.get()
                (c3_2.i0.b() as Long).toInt()
            }
            26 -> {
                d3_2.b.a.a as e3_2
                (f3_2.a.b() as Long).toInt()
            }
            27 -> {
                N3_2.b.get()
                P3_2.f.b() as Boolean
            }
            28 -> {
                N3_2.b.get()
                P3_2.b.b() as Boolean
            }
            else -> {
                // Index 29 lands here, as does any unlisted index, such as 4 from the config
                // constructor.
                N3_2.b.get()
                P3_2.d.b() as Boolean
            }
        }
    }

    companion object {
        var current: FlagProvider? = null

        /**
         * These instances are created when the companion initializes, and each zza call reads its
         * flag again rather than caching it.
         */
        val booleanFlag24 = FlagProvider(24)
        val stringFlag22 = FlagProvider(22)
        val longFlag16 = FlagProvider(16)
        val booleanFlag29 = FlagProvider(29)
        val intFlag10 = FlagProvider(10)
        val booleanFlag8 = FlagProvider(8)
        val intFlag26 = FlagProvider(26)
        val booleanFlag28 = FlagProvider(28)
        val intFlag21 = FlagProvider(21)
        val longFlag15 = FlagProvider(15)
        val intFlag20 = FlagProvider(20)
        val booleanFlag9 = FlagProvider(9)
        val longFlag17 = FlagProvider(17)
        val stringFlag11 = FlagProvider(11)
        val intFlag19 = FlagProvider(19)
        val longFlag14 = FlagProvider(14)
        val booleanFlag18 = FlagProvider(18)
        val intFlag13 = FlagProvider(13)
        val intFlag25 = FlagProvider(25)
        val longFlag12 = FlagProvider(12)
        val booleanFlag27 = FlagProvider(27)
        val longFlag23 = FlagProvider(23)

        /**
         * True only on the thread whose Looper is the main one; a thread without a Looper gets
         * null from myLooper and so false.
         */
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
