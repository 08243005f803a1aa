/*
 * Builds, once at class load, a table indexed by SearchTypeEnum ordinal that maps PublicSong to 1,
 * User to 2 and Playlist to 3, leaving every other constant at 0.
 */
package app.search;

import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum;

public abstract class SearchTypeMapping {
    public static final int[] $SwitchMap$com$suno$android$common_networking$remote$entities$SearchTypeEnum;

    static {
        int[] mapping = new int[SearchTypeEnum.values().length];
        // Each entry is guarded on its own, so if one constant is absent at run time,
        // NoSuchFieldError skips only that entry and the others are still filled.
        try {
            mapping[SearchTypeEnum.PublicSong.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchTypeEnum.User.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchTypeEnum.Playlist.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$suno$android$common_networking$remote$entities$SearchTypeEnum = mapping;
    }
}
