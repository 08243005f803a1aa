/*
 * Adapts a GridState to LazyScrollInfo and derives indices and lane counts from the visible items
 * of the current layout info. getLaneCount groups consecutive visible items into lines, averages
 * the line sizes, and divides the viewport extent by that average plus the spacing.
 */
package app.ui.lambdas;

import collections.ListUtils;

import gestures.Orientation;

import network.AppHelpers;

import lazylayout.LazyScrollInfo;

import java.util.Collection;
import java.util.List;

public final class GridScrollInfo implements LazyScrollInfo {
    public final GridState state;

    public GridScrollInfo(GridState state) {
        this.state = state;
    }

    @Override // lazylayout.LazyScrollInfo
public final int getSpanCount() {
        // Index of the last item in the visible list.
        return ((SizeHolder) (SongDetailsViewModel) ListUtils.last((List) this.state.getLayoutInfo().visibleItems)).index;
    }

    @Override // lazylayout.LazyScrollInfo
public final int getLaneCount() {
        GridState gridState = this.state;
        // With nothing visible there are no lines to measure, so the lane count is 0.
        if (((List) gridState.getLayoutInfo().visibleItems).isEmpty()) {
            return 0;
        }
        ProfileClickLambda profileClickLambda = gridState.getLayoutInfo();
        Orientation orientation = profileClickLambda.orientation;
        Orientation vertical = Orientation.Vertical;
        // Viewport extent along the scroll axis: the low 32 bits when vertical, the high 32 bits
        // otherwise.
        int mainAxisExtent_ = (int) (orientation == vertical ? profileClickLambda.getViewportExtent() & 0xffffffffL : profileClickLambda.getViewportExtent() >> 32);
        ProfileClickLambda info = gridState.getLayoutInfo();
        boolean isVertical;
        if (info.orientation == vertical) {
            isVertical = true;
        } else {
            isVertical = false;
        }
        int index = 0;
        int totalExtent = 0;
        int lineCount = 0;
        // sum the largest item size of every visible line
        while (true) {
            Object items = info.visibleItems;
            if (index >= ((List) items).size()) {
                break;
            }
            // Items whose line index is -1 belong to no line and are skipped one at a time.
            int key = AppHelpers.lineIndexOf(isVertical, info, index);
            if (key == -1) {
                index++;
                continue;
            }
            int crossAxisExtent_ = 0;
            // Consumes the run of consecutive items that share this line index and keeps the
            // largest size component on the same axis as the viewport extent.
            for (; index < ((List) items).size() && AppHelpers.lineIndexOf(isVertical, info, index) == key; index++) {
                long size;
                if (isVertical) {
                    size = ((SizeHolder) (SongDetailsViewModel) ((List) items).get(index)).size & 0xffffffffL;
                } else {
                    size = ((SizeHolder) (SongDetailsViewModel) ((List) items).get(index)).size >> 32;
                }
                crossAxisExtent_ = Math.max(crossAxisExtent_, (int) size);
            }
            totalExtent += crossAxisExtent_;
            lineCount++;
        }
        // The average line size plus the main-axis spacing is one lane's share. Example: viewport
        // 1000, lines of 200 and 180, spacing 10 give 380 / 2 + 10 = 200, which yields 5 lanes.
        int targetCount = totalExtent / lineCount + info.mainAxisSpacing;
        if (targetCount != 0) {
            int meshWidthCount_ = mainAxisExtent_ / targetCount;
            // A zero share, or a quotient below 1, falls back to one lane; viewport 150 with a
            // share of 200 gives 0, so 1 is returned.
            if (meshWidthCount_ >= 1) {
                return meshWidthCount_;
            }
        }
        return 1;
    }

    @Override // lazylayout.LazyScrollInfo
public final boolean hasItems() {
        return !((Collection) this.state.getLayoutInfo().visibleItems).isEmpty();
    }

    @Override // lazylayout.LazyScrollInfo
public final int getViewportSize() {
        // Returns the scroll position's index, not a pixel size.
        return this.state.scrollPosition.index.getIntValue();
    }

    @Override // lazylayout.LazyScrollInfo
public final int getItemCount() {
        // Total item count of the layout, including items that are not visible.
        return this.state.getLayoutInfo().totalItemsCount;
    }
}
