/*
 * Defers a call to ScreenLayout.lyricsContent by capturing its lyrics, timestamp, modifier, items
 * and change flags, then replaying them when invoked with a Composer. Both variant branches make
 * the same call, so the variant has no effect.
 */
package app.ui.components;

import core.Unit;

import lazy.LazyItems;

import ui.ModifierCompanion;

import app.hooks.Lyrics;

import layouts.ScreenLayout;

import runtime.Composer;

import runtime.ComposerUtils;

import functions.Function2;

public final class LayoutContent implements Function2 {

    public final int variant;

    public final Lyrics lyrics;

    public final long timestamp;

    public final ModifierCompanion modifier;

    public final LazyItems items;

    public final int changed;

    public LayoutContent(Lyrics lyrics, long timestamp, ModifierCompanion modifier, LazyItems items, int changed, int variant) {
        this.variant = variant;
        this.lyrics = lyrics;
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The low bit of the captured flags is set before they are normalized. The
                    // incoming mask in the second argument is only unboxed, never read.
                    int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    ModifierCompanion modifier = this.modifier;
                    LazyItems items = this.items;
                    ScreenLayout.lyricsContent(this.lyrics, this.timestamp, modifier, items, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    ModifierCompanion modifier = this.modifier;
                    LazyItems items = this.items;
                    ScreenLayout.lyricsContent(this.lyrics, this.timestamp, modifier, items, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
