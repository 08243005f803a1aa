package app.search;

import java.util.Comparator;
import app.songlist.SongListData;

/**
 * Sorts newest first by createdAt; both items must be SongListData.
 */
public final class ResultScoreComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Descending order: the second item is compared against the first
        return kotlin.comparisons.ComparisonsKt.compareValues(((SongListData) second).getCreatedAt(), ((SongListData) first).getCreatedAt());
    }
}
