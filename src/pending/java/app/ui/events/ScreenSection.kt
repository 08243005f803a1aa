/*
 * Provides five two-argument composable pieces, chosen by the kind given at construction, with one
 * shared companion instance for each kind from 0 to 4. Kinds 0 to 3 take the composer in p1 and
 * the change bits in p2. They exit early through V() when the bits allow it, and otherwise emit a
 * replay icon, an info column, an icon-and-label row or a tinted icon, then return Fe.H_2.a. The
 * last branch instead reads an insets holder and returns one of its fields. Every typography read
 * is wrapped in b0(1997692114) and q(false), and every colors read in b0(-2079281647) and
 * q(false).
 */
package app.ui.events

import X0.A0_2
import X0.M3_2
import x0.D0_2

/** Screen section composables, selected by [kind]. */
class ScreenSection(@JvmField val kind: Int) : Ue.n_2 {
    /**
     * Any kind above 3 or below 0 falls to the else branch. That branch has no change-bit check
     * and returns insetsHolder.k_2 instead of Fe.H_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val baseModifier = o1.r.b
        val unit = Fe.H_2.a
        when (kind) {
            0 -> {
                // Replay icon, built once and cached
                val composer = p1 as c1.o_2
                // Example: p2 of 2 or 6 gives 2 after "and 3", so if E() holds, V() runs and the
                // branch returns early. A p2 of 3 or 0 always emits the icon.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as c1.t_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return unit
                    }
                }
                val iconModifier = androidx.compose.foundation.layout.d_2.p(baseModifier, 24f)
                // The vector is cached in the static p7.l_2.a. Only the first call builds it, and
                // later calls from any instance reuse it.
                var replayIcon = p7.l_2.a
                if (replayIcon == null) {
                    // The builder is named Filled.Replay with 24 by 24 size and viewport, and the
                    // path below is filled with the color from v1.u_2.b.
                    val builder = B1.e_2("Filled.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = B1.I_2.a
                    val fill = v1.U_2(v1.u_2.b)
                    val path = B1.g_2(0)
                    path.r(12.0f, 5.0f)
                    path.y(1.0f)
                    path.p(7.0f, 6.0f)
                    path.q(5.0f, 5.0f)
                    path.y(7.0f)
                    path.j(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                    path.u(-2.69f, 6.0f, -6.0f, 6.0f)
                    path.u(-6.0f, -2.69f, -6.0f, -6.0f)
                    path.n(4.0f)
                    path.j(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                    path.u(8.0f, -3.58f, 8.0f, -8.0f)
                    path.u(-3.58f, -8.0f, -8.0f, -8.0f)
                    path.h()
                    B1.e_2.a(builder, path.a, fill, 2)
                    replayIcon = builder.b()
                    // Storing the finished vector here lets the next call skip the whole build
                    // block.
                    p7.l_2.a = replayIcon
                }
                A0_2.b(replayIcon, s8.a_2.w(composer, 2131887050), iconModifier, 0L, composer, 384, 8)
                return unit
            }
            1 -> {
                // Centered column with a badge, a title and a body text
                val composer = p1 as c1.o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as c1.t_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return unit
                    }
                }
                val centerHorizontally = o1.c_2.n
                val spacing = 16f
                // The 16 in spacing goes both to j_2.g for the column and to F0.h_2.b for the
                // badge background, so changing it affects both.
                val columnPolicy = x0.s_2.a(x0.j_2.g(spacing), centerHorizontally, composer, 54)
                val composerImpl = composer as c1.t_2
                val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.m()
                val materialized = o1.a_2.c(composer, baseModifier)
                val constructor = N1.k.b
                composerImpl.f0()
                // As in the other branches, S selects l(constructor) or p0(). Then the policy,
                // locals, key hash and modifier are set, and the q(true) at the end closes this
                // column.
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.p0()
                }
                c1.b_2.A(N1.k.g, composer, columnPolicy)
                c1.b_2.A(N1.k.f, composer, locals)
                val setCompositeKeyHash = N1.k.j
                // r runs only when S holds or P() differs from compositeKeyHash.
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                c1.b_2.A(N1.k.d, composer, materialized)
                val badgeModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.c(baseModifier, Ac.a_2.y,
                    F0.h_2.b(spacing)), 6f, 4f)
                val badgeText = s8.a_2.w(composer, 2131886080)
                val themeComposer = composer as c1.t_2
                themeComposer.b0(1997692114)
                val typographyLocal = Ac.j_2.i
                // Each of the three theme reads in this branch repeats the same b0 key and
                // q(false) pair around k(typographyLocal).
                val badgeTypography = themeComposer.k(typographyLocal) as Ac.f_2
                themeComposer.q(false)
                val badgeStyle = badgeTypography.o
                M3_2.b(badgeText, badgeModifier, v1.u_2.b, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 384, 0, 65528)
                val titleModifier = androidx.compose.foundation.layout.d_2.t(baseModifier, 300f)
                val title = s8.a_2.w(composer, 2131887261)
                themeComposer.b0(1997692114)
                val titleTypography = themeComposer.k(typographyLocal) as Ac.f_2
                themeComposer.q(false)
                val titleStyle = titleTypography.b
                val unspecifiedColor = v1.u_2.f
                // Title and body share unspecifiedColor and k2.k(3), and they differ in their
                // d_2.t value: 300 for the title, 250 for the body.
                M3_2.b(title, titleModifier, unspecifiedColor, 0L, null, 0L, null, k2.k(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 432, 0,
                    65016)
                val bodyModifier = androidx.compose.foundation.layout.d_2.t(baseModifier, 250f)
                val body = s8.a_2.w(composer, 2131887260)
                themeComposer.b0(1997692114)
                val bodyTypography = themeComposer.k(typographyLocal) as Ac.f_2
                themeComposer.q(false)
                // The body style copies typography o, the same base the badge uses, and sets the
                // Je.f_2.u(12) argument. The badge keeps o unchanged.
                val bodyStyle = Y1.P_2.a(bodyTypography.o, 0L, Je.f_2.u(12), null, null, 0L, 0L, null, 16777213)
                M3_2.b(body, bodyModifier, unspecifiedColor, 0L, null, 0L, null, k2.k(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 432, 0,
                    65016)
                composerImpl.q(true)
                return unit
            }
            2 -> {
                // Row with an icon and a label in the theme color
                val composer = p1 as c1.o_2
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val composerImpl = composer as c1.t_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return unit
                    }
                }
                val centerVertically = o1.c_2.k
                // This row passes j_2.a and flags 48, where the column above passed j_2.g(spacing)
                // and 54.
                val rowPolicy = x0.q0_2.a(x0.j_2.a, centerVertically, composer, 48)
                val composerImpl = composer as c1.t_2
                val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val locals = composerImpl.m()
                val materialized = o1.a_2.c(composer, baseModifier)
                val constructor = N1.k.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.p0()
                }
                c1.b_2.A(N1.k.g, composer, rowPolicy)
                c1.b_2.A(N1.k.f, composer, locals)
                val setCompositeKeyHash = N1.k.j
                if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                c1.b_2.A(N1.k.d, composer, materialized)
                val icon = c8.e_2.o()
                val themeComposer = composer as c1.t_2
                themeComposer.b0(-2079281647)
                val colorsLocal = Ac.j_2.h
                // The icon and the label both take color g from the same colors local, read twice
                // under the same key, so they match.
                val iconColors = themeComposer.k(colorsLocal) as Ac.d_2
                themeComposer.q(false)
                A0_2.b(icon, null, null, iconColors.g, composer, 48, 4)
                // A spacer built from d_2.t(baseModifier, 4f) sits between the icon and the label.
                x0.c_2.b(composer, androidx.compose.foundation.layout.d_2.t(baseModifier, 4f))
                val label = s8.a_2.w(composer, 2131886643)
                themeComposer.b0(1997692114)
                val typography = themeComposer.k(Ac.j_2.i) as Ac.f_2
                themeComposer.q(false)
                val labelStyle = typography.o
                themeComposer.b0(-2079281647)
                val labelColors = themeComposer.k(colorsLocal) as Ac.d_2
                themeComposer.q(false)
                M3_2.b(label, null, labelColors.g, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530)
                composerImpl.q(true)
                return unit
            }
            3 -> {
                // Icon tinted with the theme color
                val composer = p1 as c1.o_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as c1.t_2
                    if (composerImpl.E()) {
                        composerImpl.V()
                        return unit
                    }
                }
                // The id is the same one ResultCard passes to G.g_2.b, so both refer to one
                // drawable.
                val icon = androidx.datastore.preferences.protobuf.j0_2.G(2131230985, composer, 6)
                val composerImpl = composer as c1.t_2
                composerImpl.b0(-2079281647)
                val colors = composerImpl.k(Ac.j_2.h) as Ac.d_2
                composerImpl.q(false)
                A0_2.b(icon, null, null, colors.g, composer, 48, 4)
                return unit
            }
            else -> {
                // Reads a value from the current window insets holder
                val composerImpl = p1 as c1.t_2
                composerImpl.b0(-1713179746)
                val insetsByView = D0_2.v
                // The holder is fetched between b0(-1713179746) and q(false), and only its k_2
                // field is returned.
                val insetsHolder = x0.A0_2.e(composerImpl)
                composerImpl.q(false)
                return insetsHolder.k_2
            }
        }
    }

    companion object {
        /**
         * Each field is one shared instance. Instances carry only kind, so sharing one behaves the
         * same as constructing a new one with that kind.
         */
        @JvmField
        val replayIcon = ScreenSection(0)

        @JvmField
        val infoSection = ScreenSection(1)

        @JvmField
        val helpSection = ScreenSection(2)

        @JvmField
        val iconSection = ScreenSection(3)

        @JvmField
        val themeColors = ScreenSection(4)
    }
}
