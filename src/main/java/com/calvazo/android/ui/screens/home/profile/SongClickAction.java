/*
 * Adapts a song tap on the profile screen to a no-argument callback: each call wraps the captured
 * song in ProfileScreenEvent.OnSongClicked and hands that event to the captured handler.
 */
package com.calvazo.android.ui.screens.home.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.songlist.SongListData;

public final class SongClickAction implements Function0 {

    public final Function1 onEvent;
    public final SongListData song;

    public SongClickAction(Function1 function1, SongListData songListData) {
        this.onEvent = function1;
        this.song = songListData;
    }

    @Override
    public final Object invoke() {
        this.onEvent.invoke(new ProfileScreenEvent.OnSongClicked(song));
        return Unit.INSTANCE;
    }
}
