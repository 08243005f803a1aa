/*
 * Draws a style section as a lazy row with 16 units of start padding and 8-unit gaps between
 * items. The row lambda, a RedirectRowContent, is kept across calls until the section, the
 * redirect callback or the wide-screen flag changes. Afterwards a SectionRecomposeLambda holding
 * the same arguments is attached to the scope.
 */
package explore.ui

import adaptive.AdaptiveLayouts
import recompose.SectionRecomposeLambda
import rows.RedirectRowContent
import app.names.StyleListSection

object RedirectSectionLayouts {
    /**
     * 8 × 1.5 = 12.
     */
    val spacing: Float = 8f * 1.5f

    fun RedirectSection(
        section: StyleListSection,
        onRedirect: (String) -> Unit,
        composer: c1.o_2,
        changed: Int,
    ) {
        val composerImpl = composer as c1.t_2
        composerImpl.d0(609555404)
        // The section adds 4 or 2 and onRedirect adds 32 or 16. Dirty equal to 18 under mask 0x13,
        // with E() true, leads only to V().
        val dirty = (if (composerImpl.i(section)) 4 else 2) or changed or (if (composerImpl.i(onRedirect)) 32 else 16)
        if ((dirty and 0x13) == 18 && composerImpl.E()) {
            composerImpl.V()
        } else {
            val isWideScreen = AdaptiveLayouts.isWideScreen(composerImpl)
            val modifier = androidx.compose.foundation.layout.a_2.q(o1.r.b, 16f, 0.0f, 0.0f, 0.0f, 14)
            val arrangement = x0.j_2.g(8f)
            composerImpl.b0(-1226490446)
            // Under mask 0x70 the value must be exactly 32, for example 32 set for onRedirect with
            // 16 and 64 clear. Section and isWideScreen are checked directly, so a width change
            // alone also rebuilds the row lambda.
            val anyChanged = ((dirty and 0x70) == 32) or (composerImpl.i(section) or composerImpl.h(isWideScreen))
            var rowContent = composerImpl.P()
            if (anyChanged || rowContent === c1.n_2.a) {
                rowContent = RedirectRowContent(section, isWideScreen, onRedirect, 5)
                composerImpl.m0(rowContent)
            }
            @Suppress("UNCHECKED_CAST")
            val content = rowContent as Function1<z0.d_2, Unit>
            composerImpl.q(false)
            AdaptiveLayouts.LazyRowLayout(
                modifier,
                null,
                null,
                arrangement,
                null,
                null,
                false,
                null,
                content,
                composerImpl,
                24582,
                494,
            )
        }
        // When u() returns a scope, it gets a SectionRecomposeLambda holding the section, the
        // callback and the original changed value.
        val scope = composerImpl.u()
        if (scope != null) {
            scope.d = SectionRecomposeLambda(section, onRedirect, changed, 17)
        }
    }
}
