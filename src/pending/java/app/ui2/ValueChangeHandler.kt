/*
 * Holds one MutableState and one callback and, depending on kind, reacts to a single incoming
 * value. It can store a text layout, map a tap to a text offset, fill a lazy grid, parse number
 * input when focus is lost, filter number input as it is typed, store text, or add a duration.
 * Branches that write the state do so before calling onChange, so the callback sees the new value.
 * The two constructors differ only in argument order.
 */
package app.ui2

import composable.ComposableLambda
import time.Duration2
import focus.FocusState
import focus.FocusStateImpl
import geometry.OffsetBox
import itemlambdas.ItemContentLambda
import itemlambdas.ItemKeyLambda
import kotlin.jvm.internal.Intrinsics
import lazygrid.GridScope
import lazygrid.GridScopeImpl
import runtime.MutableState
import screens.GridCells
import screens.GridUiState
import strings.GridItemLambda
import hierarchy.StringUtils
import textlayout.TextLayoutResult

public final class ValueChangeHandler : (Any?) -> Any? {
    public final val kind: Int
    public final val state: MutableState<Any?>
    public final val onChange: (Any?) -> Any?

    public constructor(
        state: MutableState<Any?>,
        onChange: (Any?) -> Any?,
        kind: Int
    ) {
        this.kind = kind
        this.state = state
        this.onChange = onChange
    }

    public constructor(
        onChange: (Any?) -> Any?,
        state: MutableState<Any?>,
        kind: Int
    ) {
        this.kind = kind
        this.onChange = onChange
        this.state = state
    }

    /**
     * The callback's own return value is dropped, and invoke always returns Unit.
     */
    public override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val layout = o as TextLayoutResult
                state.value = layout
                onChange.invoke(layout)
            }
            1 -> {
                val offset = o as OffsetBox
                // When no layout has been stored yet, the tap is ignored and onChange is not
                // called.
                val layout = state.value as TextLayoutResult?
                if (layout != null) {
                    val position = offset.packedValue
                    onChange.invoke(layout.multiParagraph.getOffsetForPosition(position))
                }
            }
            2 -> {
                val scope = o as GridScope
                // Count, keys and content all come from one read of items. The optional cell and
                // then the trailing cell are added after the items, in that order.
                val items = (state.value as GridUiState).items
                val size = items.size
                val keyLambda = ItemKeyLambda(items, 12)
                val contentLambda = ItemContentLambda(items, onChange, 5)
                val content = ComposableLambda(contentLambda, true, -1117249557)
                val impl = scope as GridScopeImpl
                impl.items(size, keyLambda, content)
                if ((state.value as GridUiState).showExtra) {
                    GridScope.item(impl, GridItemLambda(11), GridCells.conditionalItem, 5)
                }
                GridScope.item(impl, GridItemLambda(12), GridCells.trailingItem, 5)
            }
            3 -> {
                val focusState = o as FocusState
                // commit the typed number once the field loses focus
                if (!(focusState as FocusStateImpl).isFocused()) {
                    // Text that StringUtils cannot parse is committed as 0.0.
                    val number = StringUtils.toDoubleOrNull(state.value as String) ?: 0.0
                    onChange.invoke(number)
                }
            }
            4 -> {
                val s = o as String
                // keep digits only and accept values from 0 to 100
                val builder = StringBuilder()
                for (c in s) {
                    if (Character.isDigit(c)) {
                        builder.append(c)
                    }
                }
                val filtered = builder.toString()
                // For example, "7a5" filters to "75" and is stored and sent as 75.0. "150" has
                // three digits and is not "100", so neither the state nor the callback changes.
                if (filtered.length <= 2 || Intrinsics.areEqual(filtered, "100")) {
                    state.value = filtered
                    val number = StringUtils.toDoubleOrNull(filtered) ?: 0.0
                    if (number <= 100.0) {
                        onChange.invoke(number)
                    }
                }
            }
            5, 6 -> {
                val s = o as String
                state.value = s
                onChange.invoke(s)
            }
            else -> {
                val delta = o as Duration2
                // The sum is built with Duration2.plus on the raw values rather than by plain
                // addition.
                val total = Duration2.plus((state.value as Duration2).rawValue, delta.rawValue)
                state.value = Duration2(total)
                // The callback gets a new Duration2 built from the stored raw value, not the
                // instance held in the state.
                val current = (state.value as Duration2).rawValue
                onChange.invoke(Duration2(current))
            }
        }
        return Unit
    }
}
