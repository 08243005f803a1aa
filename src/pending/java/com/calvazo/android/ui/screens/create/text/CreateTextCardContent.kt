/*
 * Builds a card for creating a text entry as a Compose column. The first row holds a sound icon
 * and a weighted text field. When state enables the project gate and the selected project has a
 * name, a divider and a project row follow, with a folder icon, a label and a clickable chip
 * showing the name. invoke is the composable body: it either skips, or emits each layout node by
 * starting the node, setting its properties and then ending it on the composer. The handlers
 * passed to the text field and the chip are stored in composer slots, so recompositions reuse them
 * until their inputs change.
 */
package com.calvazo.android.ui.screens.create.text

import androidx.compose.foundation.layout.LayoutWeightElement
import app.search.ScreenContent
import app.ui.events.EventAdapter
import app.workspaces.ui.StateUpdateAction
import com.google.android.gms.internal.measurement.H1_2
import com.calvazo.android.R
import project.model.Project
import resources.StringLookup
import text.TextValues
import theme.AppTheme

class CreateTextCardContent(
    @JvmField val state: CreateTextState,
    @JvmField val onTitleChange: Ue.k,
    @JvmField val navigator: mf.B_2,
    @JvmField val projectState: X0.i2_2,
    @JvmField val stateHolder: c1.d0_2
) : Ue.o_2 {
    /**
     * Parameters arrive untyped and are cast on entry; changed carries bit flags that are used
     * only for the skip check.
     */
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        scope as x0.u_2
        val composerScope = composer as c1.o_2
        val flags = (changed as Number).toInt()
        // When the masked flags equal 16 and the composer's E() returns true, V() skips the whole
        // body and nothing is re-emitted; for example flags 0x10 give 16 and may skip, while 0x11
        // gives 17 and rebuilds the tree.
        if ((flags and 0x11) == 16 && (composerScope as c1.t_2).E()) {
            (composerScope as c1.t_2).V()
        } else {
            val modifier = o1.r.b
            // Measure policy for the root column, which every row below is nested in.
            val columnPolicy = x0.s_2.a(x0.j_2.c, o1.c_2.m, composerScope, 0)
            val composerImpl = composerScope as c1.t_2
            // Key hash, current locals and the materialized modifier are read before the node
            // starts, because they are applied or compared right after f0().
            val columnKeyHash: Int = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val columnModifier = o1.a_2.c(composerScope, modifier)
            N1.l_2.w0.javaClass
            val nodeConstructor = N1.k.b
            composerImpl.f0()
            // S is true while inserting new content, so a fresh node is created from
            // nodeConstructor; otherwise p0() reuses the existing node in place.
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = N1.k.g
            c1.b_2.A(setMeasurePolicy, composerScope, columnPolicy)
            val setLocals = N1.k.f
            c1.b_2.A(setLocals, composerScope, columnLocals)
            val setKeyHash = N1.k.j
            // The key hash is written only on insert or when the stored slot value differs from
            // the current one.
            if (composerImpl.S || composerImpl.P() != columnKeyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = N1.k.d
            // The modifier is applied last; the column stays open until the matching q(true) at
            // the end of the body, so all rows become its children.
            c1.b_2.A(setModifier, composerScope, columnModifier)

            val horizontalPadding = 16f
            // Title row geometry: padded by 16 on each side, 56 high and filling the width, so on
            // a 360-wide parent its children share 328.
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, 0.0f, 2)
            val rowHeight = 56f
            val titleRowModifier = androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.layout.d_2.h(paddedModifier, rowHeight),
                1.0f
            )
            val centerVertically = o1.c_2.k
            val rowSpacing = 8f
            // Children are spaced 8 apart and centered vertically.
            val titleRowPolicy = x0.q0_2.a(x0.j_2.g(rowSpacing), centerVertically, composerScope, 54)
            val titleRowKeyHash: Int = composerImpl.T.hashCode()
            val titleRowLocals = composerImpl.m()
            val titleRowMaterialized = o1.a_2.c(composerScope, titleRowModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.p0()
            }
            c1.b_2.A(setMeasurePolicy, composerScope, titleRowPolicy)
            c1.b_2.A(setLocals, composerScope, titleRowLocals)
            if (composerImpl.S || composerImpl.P() != titleRowKeyHash) {
                com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
            }
            c1.b_2.A(setModifier, composerScope, titleRowMaterialized)

            // Sound icon at the start of the row, tinted with primaryText.
            X0.A0_2.a(
                r9.u0_2.L(
                    R.drawable.ic_sound, composerScope, 0
                ),
                null,
                null,
                AppTheme.colors(composerScope).primaryText,
                composerScope,
                48,
                4
            )

            if (!(1.0f > 0.0f)) {
                y0.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 lets the text field take whatever width the icon and the spacing leave.
            val titleFieldModifier = androidx.compose.foundation.layout.d_2.f(
                LayoutWeightElement(
                    if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                    true
                ),
                1.0f
            )
            val state = this.state
            // The field text is read from state.title on every composition rather than held
            // locally.
            val title = TextValues.asString(state.title, composerScope)
            val titleStyle = Y1.P_2.a(
                AppTheme.typography(composerScope).body,
                AppTheme.colors(composerScope).primaryText,
                0L,
                null,
                null,
                0L,
                0L,
                null,
                16777214
            )
            val cursorBrush = v1.U_2(AppTheme.colors(composerScope).cursor)

            // Group -1477889755 brackets the stored handler and must be closed by q(false) before
            // the field is emitted.
            composerImpl.b0(-1477889755)
            val onTitleChange = this.onTitleChange
            val titleHandlerChanged = composerImpl.g(onTitleChange)
            var titleHandler = composerImpl.P()
            val empty = c1.n_2.a
            // EventAdapter is rebuilt only when onTitleChange differs from the stored value or the
            // slot is still empty, so the field gets the same callback object across
            // recompositions.
            if (titleHandlerChanged || titleHandler === empty) {
                titleHandler = EventAdapter(0, onTitleChange)
                composerImpl.m0(titleHandler)
            }
            val titleCallback = titleHandler as Ue.k
            composerImpl.q(false)

            // Emits the title field with the weighted modifier, style, cursor brush and a lambda
            // made from ScreenContent(state, 10) under a fixed key.
            G0.n_2.b(
                title,
                titleCallback,
                titleFieldModifier,
                false,
                titleStyle,
                null,
                null,
                false,
                0,
                0,
                null,
                null,
                null,
                cursorBrush,
                k1.e_2.e(
                    -2087756293,
                    ScreenContent(state, 10),
                    composerScope
                ),
                composerScope,
                0,
                196608,
                16344
            )

            // Closes the title row node opened above.
            composerImpl.q(true)

            // Group around the optional project section; it is closed at the end whether or not
            // the section is shown.
            composerImpl.b0(-1634487550)
            // Both the gate flag and a non-null project name are required; a selected project
            // whose name is null shows nothing.
            if (state.isProjectSelectionGateEnabled) {
                val selectedProject: Project? = state.selectedProject
                val name: String? = selectedProject?.name
                // Project row, shown only when a project is selected.
                if (name != null) {
                    // Divider between the title row and the project row.
                    X0.S1_2.f(null, 0.0f, AppTheme.colors(composerScope).divider, composerScope, 0, 3)
                    // Same 16 side padding, 56 height and full width as the title row, so both
                    // rows line up.
                    val projectRowModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.h(
                            androidx.compose.foundation.layout.a_2.o(modifier, horizontalPadding, 0.0f, 2),
                            rowHeight
                        ),
                        1.0f
                    )
                    val projectRowPolicy = x0.q0_2.a(x0.j_2.g(rowSpacing), centerVertically, composerScope, 54)
                    val projectRowKeyHash: Int = composerImpl.T.hashCode()
                    val projectRowLocals = composerImpl.m()
                    val projectRowMaterialized = o1.a_2.c(composerScope, projectRowModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.p0()
                    }
                    c1.b_2.A(setMeasurePolicy, composerScope, projectRowPolicy)
                    c1.b_2.A(setLocals, composerScope, projectRowLocals)
                    if (composerImpl.S || composerImpl.P() != projectRowKeyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(projectRowKeyHash, composerImpl, projectRowKeyHash, setKeyHash)
                    }
                    c1.b_2.A(setModifier, composerScope, projectRowMaterialized)

                    // Filled.Folder icon, built once and cached.
                    var folderIcon: B1.f_2? = H1_2.c
                    // H1_2.c is a static cache shared by all instances: the first composition
                    // builds the vector from the path below and stores it, and later compositions
                    // reuse it.
                    if (folderIcon == null) {
                        // The 24 by 24 viewport matches the coordinate space of the path commands
                        // that follow.
                        val builder = B1.e_2("Filled.Folder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = B1.I_2.a
                        val fill = v1.U_2(v1.u_2.b)
                        val path = B1.g_2(0)
                        path.r(10.0f, 4.0f)
                        path.n(4.0f)
                        path.j(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.p(2.0f, 18.0f)
                        path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.o(16.0f)
                        path.j(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.y(8.0f)
                        path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.o(-8.0f)
                        path.q(-2.0f, -2.0f)
                        path.h()
                        // Adds the closed path to the builder with a fill built from a fixed
                        // color.
                        B1.e_2.a(builder, path.a, fill, 2)
                        folderIcon = builder.b()
                        H1_2.c = folderIcon
                    }
                    // The non-null assertion holds because the branch above always assigns the
                    // cache before this line.
                    X0.A0_2.b(folderIcon!!, null, null, AppTheme.colors(composerScope).primaryText, composerScope, 48, 4)

                    if (!(1.0f > 0.0f)) {
                        y0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // With weight 1 the label takes the remaining width, which pushes the chip to
                    // the end of the row.
                    val labelWeight = LayoutWeightElement(
                        if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                        true
                    )
                    // Label text comes from a string resource looked up by its numeric id.
                    val projectLabel = StringLookup.string(composerScope, 2131887292)
                    val labelStyle = AppTheme.typography(composerScope).body
                    X0.M3_2.b(
                        projectLabel, labelWeight, AppTheme.colors(composerScope).primaryText, 0L, null, 0L, null, null, 0L,
                        2, false, 1, 0, null, labelStyle, composerScope, 0, 3120, 55288
                    )

                    val chipShapeModifier = Mf.a_2.s(modifier, F0.h_2.a)
                    // Group for the stored click handler, which is keyed on navigator and
                    // projectState; stateHolder is captured only when the handler is created.
                    composerImpl.b0(-1354003328)
                    val scopeRef = this.navigator
                    val scopeChanged = composerImpl.i(scopeRef)
                    val sheetState = projectState
                    val clickHandlerChanged = scopeChanged or composerImpl.g(sheetState)
                    var clickHandler = composerImpl.P()
                    // A new StateUpdateAction is stored only when one of the keys changed or the
                    // slot is still empty.
                    if (clickHandlerChanged || clickHandler === empty) {
                        clickHandler = StateUpdateAction(scopeRef, sheetState, stateHolder, 14)
                        composerImpl.m0(clickHandler)
                    }
                    val onProjectClick = clickHandler as Ue.a_2
                    composerImpl.q(false)

                    // Chip modifier wraps the click handler, fixes the height at 40, paints
                    // chipBackground with the given shape and pads 24 on each side; centered in
                    // the 56-high row, this leaves 8 above and 8 below.
                    val chipModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.a_2.c(
                            androidx.compose.foundation.layout.d_2.h(
                                androidx.compose.foundation.c_2.d(15, onProjectClick, null, chipShapeModifier, false),
                                40f
                            ),
                            AppTheme.colors(composerScope).chipBackground,
                            v1.N_2.a
                        ),
                        24f,
                        0.0f,
                        2
                    )
                    // Chip contents are spaced 4 apart and centered vertically.
                    val chipPolicy = x0.q0_2.a(x0.j_2.g(4f), centerVertically, composerScope, 54)
                    val chipKeyHash: Int = composerImpl.T.hashCode()
                    val chipLocals = composerImpl.m()
                    val chipMaterialized = o1.a_2.c(composerScope, chipModifier)
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.p0()
                    }
                    c1.b_2.A(setMeasurePolicy, composerScope, chipPolicy)
                    c1.b_2.A(setLocals, composerScope, chipLocals)
                    if (composerImpl.S || composerImpl.P() != chipKeyHash) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(chipKeyHash, composerImpl, chipKeyHash, setKeyHash)
                    }
                    c1.b_2.A(setModifier, composerScope, chipMaterialized)

                    val nameStyle = Y1.P_2.a(
                        AppTheme.typography(composerScope).body,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        16744447
                    )
                    // Shows the project name inside the chip in primaryText.
                    X0.M3_2.b(
                        name, null, AppTheme.colors(composerScope).primaryText, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, nameStyle, composerScope, 0, 0, 65530
                    )
                    // These two q(true) calls close the chip node and then the project row node,
                    // in that order.
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
            }
            // Closes the project group and then the root column; each q call must match a start
            // above, or the composer's groups fall out of balance.
            composerImpl.q(false)
            composerImpl.q(true)
        }
        // Both the skip branch and the build branch return the same value.
        return Fe.H_2.a
    }
}
