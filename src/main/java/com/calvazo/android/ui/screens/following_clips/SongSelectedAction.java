/*
 * Zero-argument click handler that wraps its stored song in an OnSongSelected event, hands it to
 * the event callback and returns Unit.
 */
package com.calvazo.android.ui.screens.following_clips;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.songlist.SongListData;

public final class SongSelectedAction implements Function0 {
    public final Function1 onEvent;
    public final SongListData song;

    public SongSelectedAction(Function1 function1, SongListData songListData) {
        this.onEvent = function1;
        this.song = songListData;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // A new event object is built on every invocation.
        this.onEvent.invoke(new FollowingClipsEvent.OnSongSelected(this.song));
        return Unit.INSTANCE;
    }
}
