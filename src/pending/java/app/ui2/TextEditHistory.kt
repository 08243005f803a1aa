/*
 * Keeps an undo-style history of text field values as a chain of `R4.Q_2` nodes, each pointing to
 * the one before it through `a`. `record` either updates the newest node in place, when only
 * non-text parts changed, or pushes a new node. It also adds the new text length to a running
 * total, and once that total passes 100000 it removes the oldest node of the chain.
 */
package app.ui2

class TextEditHistory
{
    var totalLength: Int

    var latest: R4.Q_2?

    var merging: Boolean

    var pending: R4.Q_2?

    var lastEditTime: Long?
    init
    {
        lastEditTime = null
        merging = false
        totalLength = 0
        latest = null
        pending = null
    }

    public fun record(textFieldValue: e2.w_2)
    {
        // Every call resets `merging`, whichever branch follows.
        merging = false
        if (textFieldValue == latest?.b as e2.w_2?)
        {
            return
        }
        val withoutAnnotations = textFieldValue.a.b
        val latestWithoutAnnotations = (latest?.b as e2.w_2?)?.a?.b
        // Equal text with a different value, such as another selection, updates the newest node
        // instead of adding a history step.
        if (withoutAnnotations == latestWithoutAnnotations)
        {
            latest?.b = textFieldValue
        }
        else
        {
            // The new node links back to the previous newest one, and `pending` is cleared
            // whenever a new step is added.
            val newEdit = R4.Q_2(latest, textFieldValue)
            latest = newEdit
            pending = null
            totalLength += withoutAnnotations.length
            if (totalLength > 100000)
            {
                // Drop oldest item...
                var rEach1 = latest
                // Walks to the node whose predecessor has no predecessor: for chain N3 -> N2 -> N1
                // the walk stops at N2, and cutting its link drops N1, so each call removes at
                // most one node.
                if (rEach1?.a as R4.Q_2? != null)
                {
                    while (true)
                    {
                        val rEach3 = rEach1?.a as R4.Q_2?
                        val rEach2 = rEach3?.a as R4.Q_2?
                        if (rEach2 == null)
                        {
                            break
                        }
                        rEach1 = rEach3
                    }
                    rEach1?.a = null
                }
            }
        }
    }
}
