/*
 * Builds two static k1.d_2 values when the class loads, one wrapping the primary and one the
 * secondary ButtonTextContent, each with false and its own fixed integer.
 */
package app.ui.widgets;

public abstract class FadeSpecs {

    public static final k1.d_2 fadeInSpec;

    public static final k1.d_2 fadeOutSpec;

    static {
        ButtonTextContent fadeInContent = ButtonTextContent.primaryContent;
        fadeInSpec = new k1.d_2(fadeInContent, false, 436890871);
        ButtonTextContent fadeOutContent = ButtonTextContent.secondaryContent;
        fadeOutSpec = new k1.d_2(fadeOutContent, false, 1463065770);
    }
}
