package com.calvazo.android.common_ui.components.timebox

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density
import kotlin.time.Duration

/**
 * Parent data a time box reads from each child: the time range the child covers ([time], its width
 * [timeWidth] when the child is sized by time), or that the child draws itself and is placed as is
 * ([isSelfRendering]).
 */
class TimePlaceableNode(
    var time: ClosedRange<Duration>? = null,
    var timeWidth: Duration? = null,
    var isSelfRendering: Boolean = false,
) : Modifier.Node(), ParentDataModifierNode {
    override fun Density.modifyParentData(parentData: Any?): Any = this@TimePlaceableNode
}
