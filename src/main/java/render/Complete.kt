/*
 * Render result pairing an id with the URL of the finished output.
 */
package render

import identifiers.Id
import ui.model2.Url

data class Complete(
    override val id: Id,
    val url: Url,
) : RenderState
