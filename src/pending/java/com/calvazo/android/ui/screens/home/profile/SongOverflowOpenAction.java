/*
 * Opens a song's overflow menu on the profile screen: it first sends OnSongOverflowOpened with the
 * song's id and a null second value, then reports visibility true through the second callback.
 */
package com.calvazo.android.ui.screens.home.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.songlist.SongListData;

public final class SongOverflowOpenAction implements Function0 {

    public final Function1 onEvent;
    public final SongListData song;
    public final Function1 onOverflowVisibilityChanged;

    public SongOverflowOpenAction(Function1 function1, SongListData songListData, Function1 function12) {
        this.onEvent = function1;
        this.song = songListData;
        this.onOverflowVisibilityChanged = function12;
    }

    @Override
    public final Object invoke() {
        this.onEvent.invoke(new ProfileScreenEvent.OnSongOverflowOpened(this.song.id, null));
        // Runs only after the event call returns, so if that handler throws, visibility is never
        // set.
        this.onOverflowVisibilityChanged.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
