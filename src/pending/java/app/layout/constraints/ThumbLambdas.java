/*
 * Holds four shared d_2 values built from IconButtonContent kinds 1 to 4, each with false and its
 * own int key.
 */
package app.layout.constraints;

import k1.d_2;

public abstract class ThumbLambdas {
    /**
     * The field names do not follow the kinds: textLambda uses previousIcon, and iconLambda uses
     * textIcon.
     */
    public static final d_2 textLambda =
            new d_2(IconButtonContent.previousIcon, false, -1338178521);
    public static final d_2 labelLambda =
            new d_2(IconButtonContent.sliderIcon, false, -1214930164);
    public static final d_2 iconLambda =
            new d_2(IconButtonContent.textIcon, false, 1722187076);
    public static final d_2 contentLambda =
            new d_2(IconButtonContent.imageIcon, false, -1767788801);
}
