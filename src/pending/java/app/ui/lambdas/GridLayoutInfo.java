/*
 * Adapts a GridState to the ItemScrollInfo interface. Each getter reads the state's current layout
 * info or scroll position on every call, and scrollToItem runs a ScrollToItemBlock through the
 * state's scroll. Offsets are estimated by treating each item index as 500 units long.
 */
package app.ui.lambdas;

import core.Unit;

import effects.CoroutineStart;

import gestures.Orientation;

import intrinsics.CoroutineSingletons;

import lazylayout.ItemScrollInfo;
import app.lambdas.ScrollToIndexJob;

import repository.ClipsRepository;

import semantics.IntOffset;

public final class GridLayoutInfo implements ItemScrollInfo {
    public final GridState state;

    public GridLayoutInfo(GridState state) {
        this.state = state;
    }

    @Override // lazylayout.ItemScrollInfo
public final int getVisibleItemCount() {
        GridState gridState = this.state;
        // packed viewport size: height in the low 32 bits, width in the high 32 bits
        return (int) (gridState.getLayoutInfo().orientation == Orientation.Vertical ? gridState.getLayoutInfo().getViewportExtent() & 0xffffffffL : gridState.getLayoutInfo().getViewportExtent() >> 32);
    }

    @Override // lazylayout.ItemScrollInfo
public final float getViewportOffset() {
        GridState gridState = this.state;
        // Estimated offset is the index times 500 plus the pixel offset into that item; index 3
        // with offset 40 gives 1540.
        return (gridState.scrollPosition.index.getIntValue() * 500) + gridState.scrollPosition.scrollOffset.getIntValue();
    }

    @Override // lazylayout.ItemScrollInfo
public final int getTotalContentSize() {
        GridState gridState = this.state;
        // Negated start offset plus the leading content padding; a start offset of -20 with
        // padding 16 gives 36.
        return -gridState.getLayoutInfo().viewportStartOffset + gridState.getLayoutInfo().beforeContentPadding;
    }

    @Override // lazylayout.ItemScrollInfo
public final float getMaxScrollOffset() {
        GridState gridState = this.state;
        int maxIndex = gridState.scrollPosition.index.getIntValue();
        int farthestFrame_ = gridState.scrollPosition.scrollOffset.getIntValue();
        // Same estimate as the viewport offset, plus 100 while the state can still scroll forward,
        // so the maximum stays ahead of the current position until the end. Index 3 with offset 40
        // gives 1640, or 1540 once forward scrolling is no longer possible.
        return gridState.canScrollForward() ? (float) ((maxIndex * 500) + farthestFrame_) + 100 : (maxIndex * 500) + farthestFrame_;
    }

    @Override // lazylayout.ItemScrollInfo
public final IntOffset getSpanSize() {
        // (-1, -1) is returned on every call; nothing is read from the state.
        return new IntOffset(-1, -1);
    }

    @Override // lazylayout.ItemScrollInfo
public Object scrollToItem(int i, ScrollToIndexJob job) {
        ClipsRepository saver = GridState.SAVER;
        GridState gridState = this.state;
        ScrollToItemBlock block = new ScrollToItemBlock(gridState, i, null);
        // The scroll call either finishes and returns a value or returns COROUTINE_SUSPENDED. Any
        // finished value is replaced by Unit, while the suspended marker passes through so the
        // caller's coroutine can suspend.
        Object result = gridState.scroll(CoroutineStart.Default, block, job);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit done = Unit.INSTANCE;
        if (result != suspended) {
            result = done;
        }
        if (result == suspended) {
            return result;
        }
        return done;
    }
}
