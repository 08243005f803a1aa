/*
 * Builds the workspaces screen frame: after an early-exit check it combines the holder's inset
 * value with bottomBarInsets and gives AppScaffold the click callbacks plus a
 * WorkspacesScreenContent2 slot carrying padding, state, list callbacks and listState.
 */
package app.workspaces.ui

import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import components.AppScaffold
import navigation.bottomBarInsets

class WorkspacesScaffoldContent(
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val onFilterClick: () -> Unit,
    val state: WorkspacesScreenState,
    val onProjectSelected: (String) -> Unit,
    val onCreateClick: () -> Unit,
    val onRefresh: () -> Unit,
    val onDeleteProject: () -> Unit,
    val listState: z0.r,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as x0.h0_2
        val composer = p2 as c1.o_2
        val changed = (p3 as Number).toInt()
        // When changed and 6 is 0, impl.g on the padding decides whether 4 or 2 is added. Example:
        // changed 16 with impl.g false gives dirty 18, and 18 and 0x13 is 18, so a true impl.E()
        // takes the early exit.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as c1.t_2).g(innerPadding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (composer as c1.t_2).E()) {
            (composer as c1.t_2).V()
        } else {
            x0.D0_2.v
            val insetsHolder = x0.A0_2.e(composer)
            val bottomInsets = bottomBarInsets(composer)
            // System insets combined with the bottom bar's insets
            val insets = x0.a_2(insetsHolder.g, bottomInsets)
            val content = k1.e_2.e(
                -2113710001,
                WorkspacesScreenContent2(innerPadding, state, onProjectSelected, onCreateClick, onRefresh, onDeleteProject, listState),
                composer,
            )
            AppScaffold(onPrimaryClick, null, insets, true, onSecondaryClick, onFilterClick, false, content, composer, 12585984, 66)
        }
        return Unit
    }
}
