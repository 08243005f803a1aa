/*
 * Draws a result card as a sequence of sections: a header row with a title and an action button, a
 * prompt text field, a controls row holding a weighted search area and a toggle, and then a
 * divider, a shortcuts title and the shortcuts list. The same speechPrompt value and
 * onSpeechPromptChange callback go to the text field, the action handler and the shortcuts list,
 * so all three work through one callback. Each row is opened with f0, filled by four setter steps
 * and closed with q(true). Rows nest, so these calls have to stay in this order.
 */
package app.ui.events

import X0.M3_2
import X0.S1_2
import androidx.compose.foundation.layout.LayoutWeightElement

/** Result card composable. */
class ResultCard(
    @JvmField val speechPrompt: String,
    @JvmField val onSpeechPromptChange: Ue.k,
    @JvmField val isResponseRtl: Boolean,
    @JvmField val shortcuts: List<*>,
    @JvmField val onShortcutAction: Ue.a_2,
    @JvmField val responseAudioPlayer: hf.a_2,
    @JvmField val songAudioPlayer: hf.a_2,
    @JvmField val songSearchAudioPlayer: hf.a_2,
    @JvmField val focusRequester: t1.j_2,
    @JvmField val placeholderRes: c1.c0_2,
    @JvmField val onSongPromptAction: Ue.k,
    @JvmField val onSearch: Ue.a_2,
) : Ue.o_2 {
    /**
     * p2 must be the composer and p3 a Number holding the change bits. p1 is not read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as c1.o_2
        val changed = (p3 as Number).toInt()
        // Example: changed 16 or 18 masks to 16, and if E() holds only V() runs. Any other masked
        // value, such as 17, draws the whole card.
        if ((changed and 0x11) == 16 && (composer as c1.t_2).E()) {
            (composer as c1.t_2).V()
        } else {
            val baseModifier = o1.r.b
            val outerPadding = 16f
            val itemSpacing = 12f
            val headerModifier = androidx.compose.foundation.layout.a_2.q(baseModifier, outerPadding, itemSpacing, 0.0f, 0.0f, 12)
            val centerVertically = o1.c_2.k

            // Header row: title text and the voice action button
            val headerPolicy = x0.q0_2.a(x0.j_2.g(itemSpacing), centerVertically, composer, 54)
            val composerImpl = composer as c1.t_2
            val headerKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val headerLocals = composerImpl.m()
            val headerMaterialized = o1.a_2.c(composer, headerModifier)
            val constructor = N1.k.b
            composerImpl.f0()
            // When S is true a node is made from constructor; otherwise p0() runs. The setters
            // then apply the policy, locals, key hash and modifier in that order, and the same
            // sequence repeats for each later row.
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = N1.k.g
            c1.b_2.A(setMeasurePolicy, composer, headerPolicy)
            val setLocals = N1.k.f
            c1.b_2.A(setLocals, composer, headerLocals)
            val setCompositeKeyHash = N1.k.j
            // r runs only when S is true or P() differs from headerKeyHash.
            if (composerImpl.S || composerImpl.P() != headerKeyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(headerKeyHash, composerImpl, headerKeyHash, setCompositeKeyHash)
            }
            val setModifier = N1.k.d
            c1.b_2.A(setModifier, composer, headerMaterialized)
            val headerText = s8.a_2.w(composer, 2131887129)
            val headerStyle = Ff.d_2.U(composer).n
            M3_2.b(headerText, null, Ff.d_2.R(composer).g, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65530)
            composerImpl.b0(626076449)
            val responsePlayer = this.responseAudioPlayer
            val songPlayer = this.songAudioPlayer
            val songSearchPlayer = this.songSearchAudioPlayer
            val promptChange = this.onSpeechPromptChange
            val requester = focusRequester
            // The handler is rebuilt when any of the five inputs reports a change through g or i,
            // or when P() returns the sentinel c1.n_2.a. Otherwise the stored handler is reused.
            val actionChanged = composerImpl.g(responsePlayer) or composerImpl.g(songPlayer) or
                composerImpl.g(songSearchPlayer) or composerImpl.g(promptChange) or composerImpl.i(requester)
            var actionHandler = composerImpl.P()
            val empty = c1.n_2.a
            if (actionChanged || actionHandler === empty) {
                actionHandler = Xc.d0_2(responsePlayer, songPlayer, songSearchPlayer, promptChange, requester, 1)
                composerImpl.m0(actionHandler)
            }
            val onActionClick = actionHandler as Ue.a_2
            // This q(false) closes the b0(626076449) opened before the handler lookup. The q(true)
            // after the button closes the header row.
            composerImpl.q(false)
            G.g_2.b(null, 2131230985, null, false, onActionClick, null, false, false, null, false, false, composer, 384, 8169)
            composerImpl.q(true)

            // Prompt text field
            val placeholder = s8.a_2.w(composer, (placeholderRes as c1.j0_2).j())
            val keyboardOptions = G0.k0_2.a(1, 83)
            composerImpl.b0(984556419)
            val textChange = this.onSpeechPromptChange
            val textChangeChanged = composerImpl.g(textChange)
            var valueChangeHandler = composerImpl.P()
            // Same reuse rule as the action handler, keyed only on onSpeechPromptChange; r(4, ...)
            // wraps it for the text field.
            if (textChangeChanged || valueChangeHandler === empty) {
                valueChangeHandler = r(4, textChange)
                composerImpl.m0(valueChangeHandler)
            }
            val onValueChange = valueChangeHandler as Ue.k
            composerImpl.q(false)
            app.common.T_2.e(null, keyboardOptions, placeholder, speechPrompt, onValueChange, composer, 0, 1)

            // Controls row
            val fullWeight = 1.0f
            val controlsModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.f(baseModifier, 1.0f), itemSpacing,
                0.0f, 2)
            val rtl = this.isResponseRtl
            // isResponseRtl switches this argument between j_2.b and j_2.g. The same flag goes
            // negated to the search content and unchanged to the toggle.
            val controlsPolicy = x0.q0_2.a(if (rtl) x0.j_2.b else x0.j_2.g, centerVertically, composer, 48)
            val controlsKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val controlsLocals = composerImpl.m()
            val controlsMaterialized = o1.a_2.c(composer, controlsModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.p0()
            }
            c1.b_2.A(setMeasurePolicy, composer, controlsPolicy)
            c1.b_2.A(setLocals, composer, controlsLocals)
            if (composerImpl.S || composerImpl.P() != controlsKeyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(controlsKeyHash, composerImpl, controlsKeyHash, setCompositeKeyHash)
            }
            c1.b_2.A(setModifier, composer, controlsMaterialized)
            if (!(1.0f > 0.0)) {
                y0.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill true lets the search row take the width left over in the
            // controls row.
            val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true)
            val smallSpacing = 8f

            // Weighted row holding the search content
            val searchPolicy = x0.q0_2.a(x0.j_2.g(smallSpacing), centerVertically, composer, 54)
            val searchKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val searchLocals = composerImpl.m()
            val searchMaterialized = o1.a_2.c(composer, weightElement)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.p0()
            }
            c1.b_2.A(setMeasurePolicy, composer, searchPolicy)
            c1.b_2.A(setLocals, composer, searchLocals)
            if (composerImpl.S || composerImpl.P() != searchKeyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(searchKeyHash, composerImpl, searchKeyHash, setCompositeKeyHash)
            }
            c1.b_2.A(setModifier, composer, searchMaterialized)
            // Cd.u_2(onSearch, 7) is wrapped by k1.e_2.e under key 337618386 and passed as the
            // sixth argument.
            androidx.datastore.preferences.protobuf.j0_2.c(!rtl, null, null, null, null,
                k1.e_2.e(337618386, Cd.u_2(onSearch, 7), composer), composer, 1572870, 30)
            composerImpl.q(true)
            val toggleLabel = s8.a_2.w(composer, 2131886603)
            composerImpl.b0(626157237)
            val songPromptAction = this.onSongPromptAction
            val songPromptActionChanged = composerImpl.g(songPromptAction)
            var toggleHandler = composerImpl.P()
            // r(5, ...) wraps onSongPromptAction. It is rebuilt only when that callback changes or
            // when nothing is stored yet.
            if (songPromptActionChanged || toggleHandler === empty) {
                toggleHandler = r(5, songPromptAction)
                composerImpl.m0(toggleHandler)
            }
            val onToggle = toggleHandler as Ue.k
            composerImpl.q(false)
            com.calvazo.android.ui.screens.create.text.q_2.b(null, toggleLabel, rtl, onToggle, composer, 0)
            // Closes the controls row, so the divider and the shortcuts below sit outside every
            // row opened here.
            composerImpl.q(true)

            // Divider and shortcuts list
            S1_2.f(androidx.compose.foundation.layout.a_2.n(baseModifier, outerPadding, smallSpacing), 0.0f, v1.u_2.b(0.5f, Ff.d_2.R(composer).p), composer, 0, 2)
            val shortcutsTitleModifier = androidx.compose.foundation.layout.a_2.q(baseModifier, outerPadding, smallSpacing, 0.0f, 4.0f, 4)
            val shortcutsTitle = s8.a_2.w(composer, 2131886601)
            val shortcutsTitleStyle = Ff.d_2.U(composer).n
            M3_2.b(shortcutsTitle, shortcutsTitleModifier, Ff.d_2.R(composer).l, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, shortcutsTitleStyle, composer, 48, 0, 65528)
            val shortcutAction = onShortcutAction
            // The list gets the current speechPrompt and the same change callback as the text
            // field, so both work on one prompt value.
            com.calvazo.android.ui.screens.create.text.v_2.c(this.shortcuts, speechPrompt, this.onSpeechPromptChange, shortcutAction, composer, 0)
        }
        // Fe.H_2.a is returned on both the early-exit path and the drawn path.
        return Fe.H_2.a
    }
}
