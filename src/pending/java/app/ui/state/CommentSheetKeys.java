/*
 * Holds three static d_2 values, each built from one CommentsListItems entry, false and a fixed
 * int.
 */
package app.ui.state;

import k1.d_2;

public abstract  class CommentSheetKeys {
    public static final d_2 firstKey = new d_2(CommentsListItems.listItem, false, -294105077);
    public static final d_2 secondKey = new d_2(CommentsListItems.columnItem, false, -1438792460);
    public static final d_2 thirdKey = new d_2(CommentsListItems.spacerItem, false, -1453215204);
}
