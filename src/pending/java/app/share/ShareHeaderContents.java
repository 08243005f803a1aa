/*
 * Builds one composable lambda at class load wrapping ButtonLabelLambda.headerLabel, shared by all
 * callers.
 */
package app.share;

import composable.ComposableLambda;

public abstract class ShareHeaderContents {
    public static final ComposableLambda headerContent;

    static {
        ButtonLabelLambda headerLabel = ButtonLabelLambda.headerLabel;
        headerContent = new ComposableLambda(headerLabel, false, 1566507227);
    }
}
