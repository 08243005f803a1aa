/*
 * Opens a song's overflow menu on the workspaces screen: it sends OnSongOverflowMenuOpened with
 * the song's id and a null second value, then runs the callback stored as onOverflowDismissed.
 */
package com.calvazo.android.ui.screens.home.workspaces;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.songlist.SongListData;

public final class SongOverflowMenuOpenAction implements Function0 {

    public final Function1 onEvent;
    public final SongListData song;
    public final Function0 onOverflowDismissed;

    public SongOverflowMenuOpenAction(Function1 function1, SongListData songListData, Function0 function0) {
        this.onEvent = function1;
        this.song = songListData;
        this.onOverflowDismissed = function0;
    }

    @Override
    public final Object invoke() {
        this.onEvent.invoke(new WorkspacesScreenEvent.OnSongOverflowMenuOpened(this.song.id, null));
        // Runs after the event handler returns, and not at all if that handler throws.
        this.onOverflowDismissed.invoke();
        return Unit.INSTANCE;
    }
}
