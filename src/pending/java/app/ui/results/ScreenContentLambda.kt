/*
 * Packs many small callbacks into one two-argument function: invoke casts both arguments to the
 * types the chosen body expects and hands them on, and each body reads its single target. Most
 * bodies take a composer plus an int of change flags, call V() instead of emitting when the low
 * two bits are 2 and E() is true, and otherwise emit text, icons or buttons before returning
 * H_2.a. Cases 3, 4, 5 and 7 return a value instead. Cases 2 and 6 take no composer: one builds a
 * Jc.g_2 from the target, the other forwards a text change to CommentsViewModel. A wrong caseId
 * and argument pairing fails with ClassCastException.
 */
package app.ui.results

import Fe.H_2
import N5.I_2
import X0.A0_2
import X0.E2_2
import X0.M3_2
import X0.S1_2
import X0.X3_2
import X0.Y3_2
import Xc.Z_2
import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.datastore.preferences.protobuf.j0_2
import c1.h1_2
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.bottom_sheets.comments.CommentsViewModel
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenState
import com.calvazo.android.ui.screens.share_asset.ElviRixComposables
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenState
import e2.w_2
import r9.u0_2
import x0.B0_2
import x0.q0_2

// Several composable and reducer lambdas share this class; caseId selects the body that runs.
class ScreenContentLambda(val target: Any?, val caseId: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Any caseId not listed, including negatives and values above 18, runs statusRow.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        // p2 only needs to be a Number, so a boxed Int or Long both arrive as the int flags.
        0    -> tabTitle(p1 as c1.o_2, (p2 as Number).toInt())
        1    -> activityContent(p1 as c1.o_2, (p2 as Number).toInt())
        2    -> applyState(p1, p2)
        3    -> labelText(p1 as c1.o_2, (p2 as Number).toInt())
        4    -> classificationLabel(p1 as c1.o_2, (p2 as Number).toInt())
        5    -> remoteActionTitle(p1 as c1.o_2, (p2 as Number).toInt())
        // Only case 6 accepts a null second argument.
        6    -> onCommentFieldChange(p1 as w_2, p2 as eb.f_2?)
        7    -> providedValue(p1 as c1.o_2, (p2 as Number).toInt())
        8    -> countryPlaceholder(p1 as c1.o_2, (p2 as Number).toInt())
        9    -> unsupportedContent(p1 as c1.o_2, (p2 as Number).toInt())
        10   -> elviRixGenerating(p1 as c1.o_2, (p2 as Number).toInt())
        11   -> entryKeyText(p1 as c1.o_2, (p2 as Number).toInt())
        12   -> localizedText(p1 as c1.o_2, (p2 as Number).toInt())
        13   -> iconContent(p1 as c1.o_2, (p2 as Number).toInt())
        14   -> tintedIcon(p1 as c1.o_2, (p2 as Number).toInt())
        15   -> contextButton(p1 as c1.o_2, (p2 as Number).toInt())
        16   -> snackBarText(p1 as c1.o_2, (p2 as Number).toInt())
        17   -> optionTitle(p1 as c1.o_2, (p2 as Number).toInt())
        18   -> messageText(p1 as c1.o_2, (p2 as Number).toInt())
        else -> statusRow(p1 as c1.o_2, (p2 as Number).toInt())
    }

    private fun tabTitle(composer: c1.o_2, changed: Int): Any? {
        // changed and 3 equals 2 only when bit 1 is set and bit 0 is clear: for changed 6 the
        // result is 2 and E() is consulted, while for changed 7 the result is 3 and the title is
        // always emitted.
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            val impl = composer as c1.t_2
            impl.b0(939293125)
            // Ordinals 0 to 2 each pick a fixed text through La.e_2.h. Any other ordinal throws
            // what a_2.q returns, so a new SongSelectArgs constant needs a branch here.
            val title = when ((target as SongSelectArgs).ordinal) {
                0 -> La.e_2.h(impl, -684213731, 2131886333, impl, false)
                1 -> La.e_2.h(impl, -684210340, 2131886332, impl, false)
                2 -> La.e_2.h(impl, -684207013, 2131886331, impl, false)
                else -> throw com.revenuecat.purchases.ui.revenuecatui.components.a_2.q(-684215470, impl, false)
            }
            // Matches the b0 call opened at the top of this block. Every b0 in this class is
            // followed by one q(false) before the next b0.
            impl.q(false)
            impl.b0(1997692114)
            // The typography value read through Ac.j_2.i supplies the n style for the title.
            val typography = impl.k(Ac.j_2.i) as Ac.f_2
            impl.q(false)
            M3_2.b(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.n, composer, 0, 0, 65534)
        }
        return H_2.a
    }

    private fun activityContent(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            val impl = composer as c1.t_2
            impl.b0(-1768601226)
            val activity = target as MainActivity
            // The value stored via P() is reused unless i() reports a different activity or
            // nothing has been stored yet (c1.n_2.a). Only then is a new Ja.c_2 for this activity
            // built and saved with m0, so the click handler changes only when the activity does.
            val activityChanged = impl.i(activity)
            var remembered = impl.P()
            if (activityChanged || remembered == c1.n_2.a) {
                remembered = Ja.c_2(activity, 1)
                impl.m0(remembered)
            }
            val onClick = remembered as Function0<Unit>
            impl.q(false)
            // The same activity also supplies the analyticsManager passed with the handler.
            Je.f_2.f(null, onClick, activity.analyticsManager, impl, 0)
        }
        return H_2.a
    }

    private fun applyState(p1: Any?, p2: Any?): Any? {
        (p1 as Wa.a_2).a
        // Returns a new Jc.g_2 derived from p2, with the target passed as the Jc.f_2 argument.
        return Jc.g_2.a(p2 as Jc.g_2, null, 0L, target as Jc.f_2, 31)
    }

    /**
     * This body and cases 4, 5 and 7 ignore changed and return a value read from the target, with
     * an empty b0/q(false) pair around the read.
     */
    private fun labelText(composer: c1.o_2, changed: Int): Any? {
        val impl = composer as c1.t_2
        impl.b0(666084174)
        val text = (target as J0.d_2).b
        impl.q(false)
        return text
    }

    private fun classificationLabel(composer: c1.o_2, changed: Int): Any? {
        val impl = composer as c1.t_2
        impl.b0(950061013)
        val label: CharSequence? = (target as TextClassification).label
        // A null label passes through Kotlin's nullable toString and becomes the text "null".
        val text = label.toString()
        impl.q(false)
        return text
    }

    private fun remoteActionTitle(composer: c1.o_2, changed: Int): Any? {
        val impl = composer as c1.t_2
        impl.b0(-1376593684)
        val title = (target as RemoteAction).title.toString()
        impl.q(false)
        return title
    }

    private fun onCommentFieldChange(textField: w_2, selection: eb.f_2?): Any? {
        // A null selection sends null as the second argument to onTextFieldChange, so the text
        // change still reaches the view model.
        val id = selection?.a
        (target as CommentsViewModel).onTextFieldChange(textField, id)
        return H_2.a
    }

    private fun providedValue(composer: c1.o_2, changed: Int): Any? {
        val impl = composer as c1.t_2
        impl.b0(916188707)
        impl.q(false)
        // Returns the target itself and fails with ClassCastException if it is not a B0_2.
        return target as B0_2
    }

    private fun countryPlaceholder(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            val modifier = androidx.compose.foundation.layout.d_2.f(o1.r.b, 1.0f)
            val state = target as LoginPhoneNumberScreenState?
            val examplePhoneNumber = state?.selectedCountry?.examplePhoneNumber
            val impl = composer as c1.t_2
            impl.b0(222427660)
            // A null state, a null selected country or a missing example number all fall back to
            // the text s8.a_2.w returns for the fixed number.
            val text = examplePhoneNumber ?: s8.a_2.w(impl, 2131886952)
            impl.q(false)
            impl.b0(1997692114)
            val typography = impl.k(Ac.j_2.i) as Ac.f_2
            impl.q(false)
            val textStyle = typography.p
            impl.b0(-2079281647)
            val colors = impl.k(Ac.j_2.h) as Ac.d_2
            impl.q(false)
            // colors.j sets the text color and typography.p sets its style.
            M3_2.b(text, modifier, colors.j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, impl, 48, 0, 65528)
        }
        return H_2.a
    }

    private fun unsupportedContent(composer: c1.o_2, changed: Int): Any? {
        // shouldCompose is false only when the low two bits of changed equal 2, and it is passed
        // to S together with bit 0.
        val shouldCompose = (changed and 3) != 2
        val impl = composer as c1.t_2
        if (impl.S(changed and 1, shouldCompose)) {
            throw NullPointerException()
        }
        impl.V()
        return H_2.a
    }

    private fun elviRixGenerating(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            // Only isGenerating is read from the editor state, and no modifier is passed.
            ElviRixComposables.generatingIndicator((target as ElviRixEditorScreenState).isGenerating, null, composer, 0)
        }
        return H_2.a
    }

    private fun entryKeyText(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            // The entry's key must be a String, and any other key type fails the cast.
            M3_2.b((target as Map.Entry<*, *>).key as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
        return H_2.a
    }

    private fun localizedText(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            // The text is resolved from the le.l_2 target by p7.l_2.w with the current composer.
            M3_2.b(p7.l_2.w(target as le.l_2, composer), null, 0L, 0L, null, 0L, null, k2.k(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558)
        }
        return H_2.a
    }

    private fun iconContent(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            val content = nc.f_2.d
            // Draws the nc.n_2 target with nc.f_2.d passed as its content argument.
            z5.a_2.c(target as nc.n_2, null, null, null, content, composer, 24576, 14)
        }
        return H_2.a
    }

    private fun tintedIcon(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            val painter = u0_2.L(2131230929, composer, 0)
            val impl = composer as c1.t_2
            impl.b0(-2079281647)
            val colors = impl.k(Ac.j_2.h) as Ac.d_2
            impl.q(false)
            val tint = colors.g
            // The target's value is converted to Float whatever its numeric type, and I_2.y
            // applies it to the modifier built by d_2.p(o1.r.b, 24f). colors.g supplies the tint.
            A0_2.a(
                painter, null,
                I_2.y(
                    androidx.compose.foundation.layout.d_2.p(o1.r.b, 24f),
                    ((target as h1_2).value as Number).toFloat()
                ),
                tint, composer, 48, 0
            )
        }
        return H_2.a
    }

    private fun contextButton(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            val impl = composer as c1.t_2
            impl.b0(1113300276)
            val context = target as Context
            // Uses the same caching rule as activityContent: a Z_2 for this context is built and
            // stored only when i() reports a new context or nothing is stored yet.
            val contextChanged = impl.i(context)
            var remembered = impl.P()
            if (contextChanged || remembered == c1.n_2.a) {
                remembered = Z_2(context, 7)
                impl.m0(remembered)
            }
            val onClick = remembered as Function0<Unit>
            impl.q(false)
            // The cached handler goes first, and oe.c_2.a is passed as content.
            S1_2.j(onClick, null, false, null, null, null, oe.c_2.a, impl, 805306368, 510)
        }
        return H_2.a
    }

    private fun snackBarText(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            val snackBarMessage = (target as ProfileScreenState).snackBarMessage
            val impl = composer as c1.t_2
            impl.b0(-2079281647)
            val colors = impl.k(Ac.j_2.h) as Ac.d_2
            impl.q(false)
            // The snackbar message is colored with colors.a and uses the default style.
            M3_2.b(snackBarMessage, null, colors.a, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
        }
        return H_2.a
    }

    private fun optionTitle(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            // Only ordinals 0 and 1 have a title. Any other rd.c_2 constant throws from the else
            // branch.
            val title = when ((target as rd.c_2).ordinal) {
                0 -> {
                    val impl = composer as c1.t_2
                    La.e_2.h(impl, -1224145522, 2131886529, impl, false)
                }
                1 -> {
                    val impl = composer as c1.t_2
                    La.e_2.h(impl, -1224142802, 2131886530, impl, false)
                }
                else -> throw com.revenuecat.purchases.ui.revenuecatui.components.a_2.q(-1224147589, composer as c1.t_2, false)
            }
            // Unlike the other text cases, the style here comes from the f field of the Y3_2.a
            // value rather than from Ac.j_2.i.
            val typographyLocal = Y3_2.a
            M3_2.b(
                title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((composer as c1.t_2).k(typographyLocal) as X3_2).f, composer, 0, 0, 65534
            )
        }
        return H_2.a
    }

    private fun messageText(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            // The text is read two levels down, at target.a.a. The color and style come from
            // Ac.j_2.h and Ac.j_2.i, as in snackBarText and tabTitle.
            val text = (target as E2_2).a.a
            val impl = composer as c1.t_2
            impl.b0(-2079281647)
            val colors = impl.k(Ac.j_2.h) as Ac.d_2
            impl.q(false)
            val color = colors.a
            impl.b0(1997692114)
            val typography = impl.k(Ac.j_2.i) as Ac.f_2
            impl.q(false)
            M3_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.n, composer, 0, 0, 65530)
        }
        return H_2.a
    }

    private fun statusRow(composer: c1.o_2, changed: Int): Any? {
        if ((changed and 3) == 2 && (composer as c1.t_2).E()) {
            composer.V()
        } else {
            val alignment = o1.c_2.k
            val modifier = o1.r.b
            // Builds the node by hand: the measure policy comes from q0_2.a, f0 opens the node,
            // and l(nodeFactory) runs when S is true while p0() runs otherwise. The three A calls
            // then write the policy, the locals and the materialized modifier.
            val measurePolicy = q0_2.a(x0.j_2.a, alignment, composer, 48)
            val impl = composer as c1.t_2
            val hash = impl.T.hashCode()
            val locals = impl.m()
            val materialized = o1.a_2.c(composer, modifier)
            val nodeFactory = N1.k.b
            impl.f0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.p0()
            }
            c1.b_2.A(N1.k.g, composer, measurePolicy)
            c1.b_2.A(N1.k.f, composer, locals)
            val setHash = N1.k.j
            // The stored hash is rewritten only when S is true or P() returns something other than
            // the current hash.
            if (impl.S || impl.P() != hash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hash, impl, hash, setHash)
            }
            c1.b_2.A(N1.k.d, composer, materialized)
            val state = target as xd.n_2?
            if (state != null && state.a) {
                impl.b0(394496730)
                p7.l_2.i(androidx.compose.foundation.layout.d_2.p(modifier, 24f), composer, 6, 0)
                impl.q(false)
            } else {
                impl.b0(394641469)
                val paddedModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 8f, 0.0f, 11)
                val label: String
                // Inside the label branch, a true e selects one fixed text and anything else
                // selects the other, including a null state. For example, a false and e true gets
                // the first text.
                if (state != null && state.e) {
                    impl.b0(394801801)
                    label = s8.a_2.w(composer, 2131886880)
                    impl.q(false)
                } else {
                    impl.b0(395027016)
                    label = s8.a_2.w(composer, 2131886879)
                    impl.q(false)
                }
                impl.b0(1997692114)
                val typography = impl.k(Ac.j_2.i) as Ac.f_2
                impl.q(false)
                M3_2.b(label, paddedModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.n, composer, 48, 0, 65532)
                // The value from j0_2.G is drawn by A0_2.b after the label, inside the same node.
                A0_2.b(j0_2.G(2131230929, composer, 6), null, null, 0L, composer, 48, 12)
                impl.q(false)
            }
            // q(true) is the counterpart of f0, so every inner b0/q(false) pair above must close
            // before it.
            impl.q(true)
        }
        return H_2.a
    }
}
