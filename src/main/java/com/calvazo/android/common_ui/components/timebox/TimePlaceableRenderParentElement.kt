/*
 * A modifier element that sets only the isSelfRendering flag on a TimePlaceableNode, either when
 * it creates the node or when it updates an existing one in place.
 */
package com.calvazo.android.common_ui.components.timebox

import androidx.compose.ui.node.ModifierNodeElement

internal data class TimePlaceableRenderParentElement(
    val isSelfRendering: Boolean = true,
) : ModifierNodeElement<TimePlaceableNode>() {
    override fun create() = TimePlaceableNode(isSelfRendering = isSelfRendering)

    override fun update(node: TimePlaceableNode) {
        node.isSelfRendering = isSelfRendering
    }
}
