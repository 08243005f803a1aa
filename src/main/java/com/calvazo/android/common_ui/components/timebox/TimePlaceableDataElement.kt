/*
 * A modifier element that carries a time range and an optional width. Compose calls create for a
 * new TimePlaceableNode and update to copy the values onto an existing node.
 */
package com.calvazo.android.common_ui.components.timebox

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import kotlin.time.Duration

internal data class TimePlaceableDataElement(
    val time: ClosedRange<Duration>,
    val timeWidth: Duration?,
    val inspectorInfo: InspectorInfo.() -> Unit,
) : ModifierNodeElement<TimePlaceableNode>() {
    override fun create() = TimePlaceableNode(time = time, timeWidth = timeWidth)

    override fun update(node: TimePlaceableNode) {
        node.time = time
        node.timeWidth = timeWidth
    }
}
