/*
 * Zero-argument click handler for a library song row that sends a new OnSongClicked event holding
 * its song to the onEvent callback and returns Unit.
 */
package com.calvazo.android.ui.screens.home.library;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.songlist.SongListData;

public final class LibrarySongClickAction implements Function0 {
    public final Function1 onEvent;
    public final SongListData song;

    public LibrarySongClickAction(Function1 function1, SongListData songListData) {
        this.onEvent = function1;
        this.song = songListData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback's return value is ignored.
        this.onEvent.invoke(new LibraryScreenEvent.OnSongClicked(this.song));
        return Unit.INSTANCE;
    }
}
