/*
 * Adapts stored player-control inputs to a two-argument callback taking a composer and a changed
 * value. invoke passes the seek position, total duration, modifier, index, style, duration and
 * stored bits to ContentTextUtils.renderPlayerControls.
 */
package player.ui;

import base.Unit;

import content.ContentTextUtils;

import functions.Function2;

import text.LazyItems;

import runtime.Composer;

import runtime.ComposerUtils;

import layout.Modifier;

public final class PlayerControlContent implements Function2 {
    public final long seekPosition;
    public final long totalDuration;
    public final Modifier modifier;
    public final int index;
    public final LazyItems style;
    public final long durationMs;
    public final int flags;
    public final int changedBits;

    public PlayerControlContent(long seekPosition, long totalDuration, Modifier modifier, int index, LazyItems style, long durationMs, int flags, int changedBits) {
        this.seekPosition = seekPosition;
        this.totalDuration = totalDuration;
        this.modifier = modifier;
        this.index = index;
        this.style = style;
        this.durationMs = durationMs;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // The cast and getClass above throw on a non-Integer or null changed value, and its number
        // is not used otherwise. The lowest bit of the stored flags is forced on before
        // updateChangedFlags, so flags 4 becomes 5 while 5 stays 5.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        long duration = this.durationMs;
        // changedBits is passed unchanged as the final argument, after the updated flags.
        int bits = this.changedBits;
        ContentTextUtils.renderPlayerControls(this.seekPosition, this.totalDuration, this.modifier, this.index, this.style, duration, composer, updatedFlags, bits);
        return Unit.INSTANCE;
    }
}
