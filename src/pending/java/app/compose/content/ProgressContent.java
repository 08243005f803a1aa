/*
 * Holds a source, a time range, four strings and one callback, and on each invoke passes them with
 * the cast composer to ActionRunnerKt.runProgress. The second invoke argument is not read.
 */
package app.compose.content;

import Fe.H_2;
import Ue.a_2;
import Ue.n_2;
import app.actions.ActionRunnerKt;
import c1.b_2;
import c1.o_2;
import o1.r;

public final class ProgressContent implements n_2 {
    public final r source;
    public final long startMillis;
    public final long endMillis;
    public final String artist;
    public final String album;
    public final String track;
    public final String genre;
    public final a_2 onMore;

    public ProgressContent(r source, long startMillis, long endMillis,
            String artist, String album, String track, String genre,
            a_2 onMore, int i) {
        this.source = source;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.artist = artist;
        this.album = album;
        this.track = track;
        this.genre = genre;
        this.onMore = onMore;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;

        int i = 1;

        // b_2.F always receives 1 here, since i is set to 1 just above. The strings go in the
        // order artist, album, track, genre.
        ActionRunnerKt.runProgress(
                this.source, this.startMillis, this.endMillis, this.artist, this.album,
                this.track, this.genre, this.onMore, composer, b_2.F(i));

        return H_2.a;
    }
}
