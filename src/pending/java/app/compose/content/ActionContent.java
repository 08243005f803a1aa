/*
 * Stores a source, a start and end time, four strings and two callbacks, and on each invoke passes
 * them unchanged, with the cast composer, to AppUtils.PlaylistHeader. The second invoke argument
 * is not read, and the value given to b_2.F is fixed.
 */
package app.compose.content;

import Fe.H_2;
import Ue.a_2;
import Ue.n_2;
import app.ui.common2.AppUtils;
import c1.b_2;
import c1.o_2;
import o1.r;

public final class ActionContent implements n_2 {
    public final String artist;
    public final String album;
    public final a_2 onPlay;
    public final r source;
    public final String track;
    public final String genre;
    public final a_2 onShare;
    public final long startMillis;
    public final long endMillis;

    public ActionContent(r source, long startMillis, long endMillis,
            String artist, String album, String track, String genre,
            a_2 onPlay, a_2 onShare, int i) {
        this.source = source;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.artist = artist;
        this.album = album;
        this.track = track;
        this.genre = genre;
        this.onPlay = onPlay;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;

        int i = 1;
        String artist = this.artist;

        // Argument order matters here: onPlay comes before onShare. b_2.F always gets 1, because i
        // is set just above and never changes.
        AppUtils.PlaylistHeader(
                this.source, this.startMillis, this.endMillis, artist, this.album,
                this.track, this.genre, this.onPlay, this.onShare, composer,
                b_2.F(i));

        return H_2.a;
    }
}
