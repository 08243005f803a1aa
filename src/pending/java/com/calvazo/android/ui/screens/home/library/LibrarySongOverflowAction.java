/*
 * Handler for a library song's overflow button. It reports OnSongOverflowOpened, with the song's
 * id and a null second argument, to onEvent, then sets the menuVisible state to true.
 */
package com.calvazo.android.ui.screens.home.library;

import stdlib.Unit;

import functions.Function0;
import functions.Function1;

import app.songlist.SongListData;

import state.MutableState;

public final class LibrarySongOverflowAction implements Function0 {
    public final MutableState menuVisible;
    public final Function1 onEvent;
    public final SongListData song;

    public LibrarySongOverflowAction(Function1 function1, SongListData songListData, MutableState mutableState) {
        this.onEvent = function1;
        this.song = songListData;
        this.menuVisible = mutableState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        this.onEvent.invoke(new LibraryScreenEvent.OnSongOverflowOpened(this.song.id, null));
        // The menu is shown only after the event is sent, and repeated calls keep it true.
        this.menuVisible.setValue(true);
        return Unit.INSTANCE;
    }
}
