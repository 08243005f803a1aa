/*
 * Lays out the workspaces body as one block holding a ProjectFilterRow and then a WorkspacesList,
 * with a modifier built from the app background and the scaffold padding. The list receives the
 * bottom part separately as listPadding, and the block is set up with the same f0, l or p0, A and
 * q(true) sequence as kind 1 of ScreenContentLambda.
 */
package app.workspaces.ui

import com.google.android.gms.internal.measurement.A1_2
import com.calvazo.android.ui.screens.home.workspaces.ProjectFilterRow
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesList
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import theme.AppColors
import theme.LocalAppColors

class WorkspacesScreenContent2(
    val innerPadding: x0.h0_2,
    val state: WorkspacesScreenState,
    val onProjectSelected: (String) -> Unit,
    val onCreateClick: () -> Unit,
    val onRefresh: () -> Unit,
    val onDeleteProject: () -> Unit,
    val listState: z0.r,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as c1.o_2
        // Exits early only when p2's low two bits are 2 and impl.E() is true; e.g. p2 = 0 always
        // builds.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as c1.t_2).E()) {
            (composer as c1.t_2).V()
        } else {
            val padding = innerPadding
            val topPadding = padding.d()
            val layoutDirection = O1.z0_2.n
            val impl = composer as c1.t_2
            // Inner padding without its bottom part, which goes to the list instead
            val contentPadding = androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.a_2.f(padding, impl.k(layoutDirection) as m2.m_2),
                topPadding,
                androidx.compose.foundation.layout.a_2.e(padding, impl.k(layoutDirection) as m2.m_2),
                0.0f,
                8,
            )
            // Only the fourth value comes from padding.a(); the other three are 0.0f, so a padding
            // whose a() is 24 gives the list 0, 0, 0, 24.
            val listPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, padding.a(), 7)
            val baseModifier = o1.r.b
            impl.b0(-2079281647)
            val colors = impl.k(LocalAppColors) as AppColors
            impl.q(false)
            val modifier = A1_2.C(androidx.compose.foundation.a_2.c(baseModifier, colors.background, v1.N_2.a), contentPadding)
                .m(androidx.compose.foundation.layout.d_2.c)
            val measurePolicy = x0.s_2.a(x0.j_2.c, o1.c_2.m, impl, 0)
            val keyHash = impl.T.hashCode()
            val localMap = impl.m()
            val materialized = o1.a_2.c(impl, modifier)
            val factory = N1.k.b
            impl.f0()
            if (impl.S) {
                impl.l(factory)
            } else {
                impl.p0()
            }
            c1.b_2.A(N1.k.g, impl, measurePolicy)
            c1.b_2.A(N1.k.f, impl, localMap)
            val setKeyHash = N1.k.j
            if (impl.S || impl.P() != keyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
            }
            c1.b_2.A(N1.k.d, impl, materialized)
            // Both children share onProjectSelected, so a pick in the filter row or in the list
            // reaches the same callback.
            ProjectFilterRow(state, onProjectSelected, onCreateClick, impl, 0)
            WorkspacesList(state, onProjectSelected, onRefresh, onDeleteProject, listState, listPadding, impl, 0)
            impl.q(true)
        }
        return Unit
    }
}
