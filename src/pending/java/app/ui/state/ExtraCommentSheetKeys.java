package app.ui.state;

import k1.d_2;

/**
 * This key is built once at class load, with the same false flag as the other sheet keys.
 */
public abstract class ExtraCommentSheetKeys {
    public static final d_2 key = new d_2(CommentsListItems.buttonItem, false, 519782773);
}
