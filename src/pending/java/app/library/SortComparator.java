/*
 * Comparator that passes p2's creation value before p1's to c8.e_2.k. Kind 0 expects RemoteClip
 * and converts getCreatedAt through O5.t_2.J first. Kind 1 and any other value expect SongListData
 * and use createdAt directly.
 */
package app.library;

import com.calvazo.android.common_networking.remote.common.RemoteClip;

import java.util.Comparator;

import app.songlist.SongListData;

public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        return switch (kind) {
            // Elements of the wrong type for the chosen kind throw ClassCastException here.
            case 0 -> {
                yield c8.e_2.k(O5.t_2.J(((RemoteClip)p2).getCreatedAt()), O5.t_2.J(((RemoteClip)p1).getCreatedAt()));
            }

            case 1 -> {
                yield c8.e_2.k(((SongListData)p2).createdAt, ((SongListData)p1).createdAt);
            }

            default -> {
                yield c8.e_2.k(((SongListData)p2).createdAt, ((SongListData)p1).createdAt);
            }
        };
    }
}
