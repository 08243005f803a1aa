/*
 * Click handler for a song row. When invoked with no arguments, it first dispatches a SongPress
 * event, carrying the song and its playlist section, to the explore view model. It then passes the
 * same song to the supplied callback.
 */
package com.calvazo.android.ui.screens.explore;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.names.PlaylistSection;
import app.songlist.SongListData;

public final class SongPressAction implements Function0 {
    public final ExploreScreenViewModel eventSink;
    public final Function1 onSongPress;
    public final PlaylistSection source;
    public final SongListData song;

    public SongPressAction(ExploreScreenViewModel exploreScreenViewModel, SongListData songListData, PlaylistSection playlistSection, Function1 function1) {
        this.eventSink = exploreScreenViewModel;
        this.song = songListData;
        this.source = playlistSection;
        this.onSongPress = function1;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // The event is dispatched before the callback runs, so the view model always sees the
        // press first.
        this.eventSink.dispatch(new ExploreScreenEvent.SongPress(this.song, this.source));
        this.onSongPress.invoke(this.song);
        return Unit.INSTANCE;
    }
}
