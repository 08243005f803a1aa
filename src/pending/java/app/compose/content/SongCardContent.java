/*
 * Stores every argument for SongRowKt.SongRow: a source, a time range, seven strings, a cover
 * badge, four callbacks and three booleans. It replays them on each invoke with the cast composer.
 * The second invoke argument is not read, and flags and scale come from construction.
 */
package app.compose.content;

import Fe.H_2;
import Ue.a_2;
import Ue.n_2;
import app.theme2.UiModelBadge;
import c1.b_2;
import c1.o_2;
import o1.u_2;

public final class SongCardContent implements n_2 {
    public final boolean isLiked;
    public final boolean isLoading;
    public final boolean isPlaying;
    public final long startMillis;
    public final long endMillis;
    public final a_2 onLike;
    public final a_2 onMore;
    public final a_2 onOpen;
    public final a_2 onPlay;
    public final int scale;
    public final u_2 source;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final UiModelBadge cover;
    public final String artist;
    public final String album;
    public final String genre;
    public final String lyrics;
    public final int flags;

    public SongCardContent(u_2 source, long startMillis, long endMillis, String title, String subtitle,
            String caption, UiModelBadge cover, String artist, String album, String genre, String lyrics,
            a_2 onPlay, a_2 onLike, a_2 onMore, boolean isLiked, boolean isPlaying,
            boolean isLoading, a_2 onOpen, int i, int flags, int scale) {
        // The constructor's int i parameter is not stored, so flags and scale are the only ints
        // that reach SongRow from construction.
        this.source = source;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.cover = cover;
        this.artist = artist;
        this.album = album;
        this.genre = genre;
        this.lyrics = lyrics;
        this.onPlay = onPlay;
        this.onLike = onLike;
        this.onMore = onMore;
        // The booleans arrive as isLiked, isPlaying, isLoading, the same order SongRow receives
        // them in, although the fields are declared in a different order.
        this.isLiked = isLiked;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.onOpen = onOpen;
        this.flags = flags;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final o_2 composer = (o_2) composerArg;
        // Two b_2.F values are passed, one from the fixed 1 and one from the stored flags
        // unchanged, with scale following as a plain int. Unlike ContentLambda, flags is not OR-ed
        // with 1 here.
        SongRowKt.SongRow(
                this.source, this.startMillis, this.endMillis, this.title, this.subtitle,
                this.caption, this.cover, this.artist, this.album, this.genre, this.lyrics,
                this.onPlay, this.onLike, this.onMore, this.isLiked, this.isPlaying,
                this.isLoading, this.onOpen, composer,
                b_2.F(1),
                b_2.F(this.flags),
                this.scale);
        return H_2.a;
    }
}
