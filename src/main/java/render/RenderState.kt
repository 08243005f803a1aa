/*
 * Sealed root of the render states, so a when over them can be exhaustive. Each state carries an
 * id.
 */
package render

import identifiers.Id

sealed interface RenderState {
    val id: Id
}
