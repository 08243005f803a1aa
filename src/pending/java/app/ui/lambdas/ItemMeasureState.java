/*
 * Mutable record for one item, tied to one owning controller. It keeps a scroll fraction, a last
 * position and packed constraints that start as ConstraintsUtil.make(0, 0, 15).
 */
package app.ui.lambdas;

import app.core.TaggedHolder;

import unit.ConstraintsUtil;

public final class ItemMeasureState {
    public float scrollFraction;
    public final HookClipController owner;
    public TaggedHolder lastPosition;
    public long constraints = ConstraintsUtil.make(0, 0, 15);

    public ItemMeasureState(HookClipController hookClipController) {
        this.owner = hookClipController;
    }
}
