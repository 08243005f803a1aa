/*
 * Render state for an id that is still in progress and has no URL yet.
 */
package render

import identifiers.Id

data class Rendering(
    override val id: Id,
) : RenderState
