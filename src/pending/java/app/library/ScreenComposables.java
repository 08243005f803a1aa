/*
 * Builds two k1.d_2 holders once, when the class loads: one from TitleComposable.INSTANCE and one
 * from LibraryItemContent.INSTANCE, each with false and a fixed integer.
 */
package app.library;

public abstract class ScreenComposables {

    public static final k1.d_2 SUBTITLE_ITEM;
    public static final k1.d_2 TITLE_ITEM;

    static {
        TITLE_ITEM = new k1.d_2(TitleComposable.INSTANCE, false, -2131877091);
        SUBTITLE_ITEM = new k1.d_2(LibraryItemContent.INSTANCE, false, 1586304164);
    }
}
