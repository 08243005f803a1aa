/*
 * Bundles five unrelated callbacks in one class. kind selects the branch, and first, second, third
 * and flag carry its inputs, which invoke casts back to the types that branch needs. Kind 0 builds
 * the next workspaces state from a clip list, kind 1 runs a guarded drawing step that may be
 * mirrored, and kind 2 sets a TextureView's listener, opacity and transform. Kind 3 passes one of
 * two strings on, and other kinds hand an item count, keys and content to a scope.
 */
package app.workspaces.ui

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.view.TextureView
import app.songlist.Clip
import app.ui.follow.FollowContentLambda
import app.ui.items.ItemIdLambda
import app.ui.rows.RowKeyLambda
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel
import project.model.ProjectData

class ScreenUpdateLambda : (Any?) -> Any? {
    /**
     * Cases exist for 0 to 3; any other value takes the item-scope branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val flag: Boolean
    val third: Any?

    constructor(listener: h0.f_2, onListenerAttached: (Any?) -> Any?, opaque: Boolean, transform: FloatArray?) {
        // This constructor always builds the TextureView branch, storing listener, attach
        // callback, opacity and transform in the first, second, flag and third slots.
        kind = 2
        first = listener
        second = onListenerAttached
        flag = opaque
        third = transform
    }

    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
    }

    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val oldState = p1 as WorkspacesScreenState
                val songsList = oldState.songsList
                // With flag false, the new list comes from the current songs and first, passed
                // through helpers and SongOrderLambda(1). With flag true, first is used as the
                // whole list.
                val fullList = if (!flag) {
                    Ge.w_2.S0(N5.I_2.D(songsList, first as List<*>, A0.U_2(8)), SongOrderLambda(1))
                } else {
                    first
                }

                val projectData = second as ProjectData?
                val viewModel = third as WorkspacesViewModel

                val currentList = fullList as List<Clip>
                // Sets isEndReached once the list holds at least clipCount clips. For example, 40
                // clips against a clipCount of 40 sets it, while null project data never does.
                if (projectData != null && currentList.size >= projectData.clipCount) {
                    viewModel.isEndReached = true
                }

                return viewModel.applyProject(oldState, projectData).copy(currentList, false, false, false)
            }
            1 -> {
                val drawScope = p1 as N1.S_2
                drawScope.a()
                // first is a no-argument function, and its Boolean result decides whether anything
                // after drawScope.a() runs.
                if ((first as () -> Any?)() as Boolean) {
                    val path = second as v1.f_2
                    val brush = third as v1.m_2
                    if (flag) {
                        val canvasScope = drawScope.a
                        val center = canvasScope.y0()
                        val drawContext = canvasScope.b
                        // previousSize goes to the helper in the finally block, which runs even if
                        // the mirrored call throws.
                        val previousSize = drawContext.s()
                        drawContext.l().f()
                        try {
                            // Flip horizontally around the center before drawing.
                            (drawContext.a as t0.t_2).q(-1.0f, 1.0f, center)
                            x1.e_2.w0(drawScope, path, brush, 46)
                        } finally {
                            o0.w0_2.n(drawContext, previousSize)
                        }
                    } else {
                        x1.e_2.w0(drawScope, path, brush, 46)
                    }
                }
                return Unit
            }
            2 -> {
                val view: TextureView = p1 as h0.e_2
                if (!m2.l_2.b(0L, 0L)) {
                    val surfaceTexture: SurfaceTexture? = view.surfaceTexture
                    surfaceTexture?.setDefaultBufferSize(0, 0)
                }
                val listener = first as h0.f_2
                // The check compares by identity, so the attach callback and the assignment run
                // only when a different listener object arrives, not on every invoke.
                if (view.surfaceTextureListener !== listener) {
                    (second as (Any?) -> Any?)(listener)
                    view.surfaceTextureListener = listener
                }
                view.isOpaque = flag
                val transform = third as FloatArray?
                val matrix: Matrix? = if (transform == null) {
                    null
                } else {
                    val m: Matrix = listener.d
                    v1.N_2.u(m, transform)
                    m
                }
                view.setTransform(matrix)
                return Unit
            }
            3 -> {
                val receiver = p1 as V1.A_2
                // third holds a Boolean, and nothing happens when it is false. Otherwise flag
                // picks first or second as the string passed on.
                if ((third as c1.d0_2<*>).value as Boolean) {
                    V1.y_2.d(receiver, 0)
                    V1.y_2.b(receiver, if (flag) first as String else second as String)
                }
                return Unit
            }
            else -> {
                val scope = p1 as z0.d_2
                val idLambda = ItemIdLambda(0)
                val items = first as gf.b_2<*>
                val count = (items as Ge.a_2<*>).b()
                val key = G0.W(12, idLambda, items)
                val contentType = RowKeyLambda(items, 19)
                val extra = second as af.f_2
                val content = third as (Any?, Any?) -> Any?
                val enabled = flag
                val itemContent = FollowContentLambda(items, enabled, extra, content)
                scope.p(count, key, contentType, k1.d_2(itemContent, true, 2039820996))
                return Unit
            }
        }
    }
}
