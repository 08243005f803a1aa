package app.playlist;

import com.calvazo.android.common_core_utils.constants.ReactionType;

/**
 * Maps ReactionType ordinals to switch cases. Only LIKE is mapped, to case 1.
 */
public abstract class LikeActionSwitchMap {
    public static final int[] $SwitchMap$Ya$ReactionType;

    static {
        int[] iArr = new int[ReactionType.values().length];
        // A missing LIKE constant leaves the mapping empty instead of failing.
        try {
            ReactionType like = ReactionType.LIKE;
            // Index 0 is assumed to be the ordinal of LIKE.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$Ya$ReactionType = iArr;
    }
}
