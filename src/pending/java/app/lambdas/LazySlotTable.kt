/*
 * Keeps one slot per index reported by an ItemProvider, creating, updating or releasing slots as
 * the provider's item data changes. It also copies the provider's constraints, item count and span
 * count. The companion's updateItems derives the content type from the provider's packed offset
 * and then hands everything to applyItems.
 */
package app.lambdas

class LazySlotTable(val layoutInfo: androidx.compose.foundation.lazy.layout.b_2) {
    /**
     * After each applyItems call, the array length equals the provider's slotCount.
     */
    var slots: Array<LazySlot?> = EmptySlots.EMPTY

    var constraints: m2.a_2? = null

    var contentType: Int = 0
    var mainAxisOffset: Int = 0
    var crossAxisOffset: Int = 0

    var itemCount: Int = 0
    var spanCount: Int = 1

    fun applyItems(
        itemsProvider: ItemProvider,
        scope: mf.B_2,
        state: v1.z,
        mainAxisPadding: Int,
        crossAxisPadding: Int,
        defaultContentType: Int,
    ) {
        // The offsets are only taken over while no slot is running
        if (slots.none { it != null && it.isRunning }) {
            mainAxisOffset = mainAxisPadding
            crossAxisOffset = crossAxisPadding
        }

        // Slots beyond the new count are released before the array is resized. Growing the array
        // keeps existing slots and pads the new entries with null.
        for (i in itemsProvider.slotCount() until slots.size) {
            slots[i]?.release()
        }
        if (slots.size != itemsProvider.slotCount()) {
            slots = slots.copyOf(itemsProvider.slotCount())
        }

        constraints = m2.a_2(itemsProvider.constraints())
        contentType = defaultContentType
        itemCount = itemsProvider.itemCount()
        spanCount = itemsProvider.spanCount()

        for (i in 0 until itemsProvider.slotCount()) {
            val item = itemsProvider.slotData(i) as? SlotItem
            // Slot data that is not a SlotItem, including null, causes any existing slot at that
            // index to be released and cleared.
            if (item == null) {
                slots[i]?.release()
                slots[i] = null
            } else {
                // New slot or update
                val slot = slots[i] ?: LazySlot(scope, state, DispatchingCallback(layoutInfo, 0)).also { slots[i] = it }
                slot.appearanceSpec = item.appearanceSpec
                slot.placementSpec = item.placementSpec
                slot.disappearanceSpec = item.disappearanceSpec
            }
        }
    }

    companion object {
        fun updateItems(
            table: LazySlotTable,
            provider: ItemProvider,
            scope: mf.B_2,
            state: v1.z,
            startuiPaddingPx: Int,
            uiPaddingPx: Int
        ) {
            // offset(0) packs two Ints into one Long. A horizontal provider uses the upper 32 bits
            // and a vertical one the lower 32, so 0x0000000A00000014 gives 10 when horizontal and
            // 20 when vertical.
            val contentPadding = provider.offset(0)

            table.applyItems(
                provider,
                scope,
                state,
                mainAxisPadding = startuiPaddingPx,
                crossAxisPadding = uiPaddingPx,
                defaultContentType = if (provider.isHorizontal()) (contentPadding shr 32).toInt() else (contentPadding and 0xFFFFFFFF).toInt(),
            )
        }
    }
}
