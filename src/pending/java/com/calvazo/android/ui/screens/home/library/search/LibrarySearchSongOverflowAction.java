/*
 * Handler for a search result's overflow button that dispatches OnSongOverflowOpened, with the
 * song's id and null, to the search view model, then marks the menu visible.
 */
package com.calvazo.android.ui.screens.home.library.search;

import stdlib.Unit;

import functions.Function0;

import app.mvi.BaseViewModel;

import app.songlist.SongListData;

import state.MutableState;

public final class LibrarySearchSongOverflowAction implements Function0 {
    public final MutableState menuVisible;
    public final LibrarySearchViewModel owner;
    public final SongListData song;

    public LibrarySearchSongOverflowAction(LibrarySearchViewModel librarySearchViewModel, SongListData songListData, MutableState mutableState) {
        this.owner = librarySearchViewModel;
        this.song = songListData;
        this.menuVisible = mutableState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        BaseViewModel baseViewModel = this.owner;
        // With a null owner no event is sent, but the menu state below is still set to true, so
        // the menu opens without the view model receiving the event.
        if (baseViewModel != null) {
            baseViewModel.dispatch(new LibrarySearchScreenEvent.OnSongOverflowOpened(this.song.id, null));
        }
        this.menuVisible.setValue(true);
        return Unit.INSTANCE;
    }
}
