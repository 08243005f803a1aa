/*
 * Click handler for a search result row that dispatches an OnSongClicked event for its song to the
 * search view model.
 */
package com.calvazo.android.ui.screens.home.library.search;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.mvi.BaseViewModel;

import app.songlist.SongListData;

public final class LibrarySearchSongClickAction implements Function0 {
    public final LibrarySearchViewModel owner;
    public final SongListData song;

    public LibrarySearchSongClickAction(LibrarySearchViewModel librarySearchViewModel, SongListData songListData) {
        this.owner = librarySearchViewModel;
        this.song = songListData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseViewModel baseViewModel = this.owner;
        // A null owner turns the click into a no-op that still returns Unit, and the song is then
        // not dispatched anywhere.
        if (baseViewModel != null) {
            baseViewModel.dispatch(new LibrarySearchScreenEvent.OnSongClicked(this.song));
        }
        return Unit.INSTANCE;
    }
}
