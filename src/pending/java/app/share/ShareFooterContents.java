/*
 * Builds one composable lambda at class load that wraps the default-icon content of
 * ShareItemContent.
 */
package app.share;

import composable.ComposableLambda;

public abstract class ShareFooterContents {
    public static final ComposableLambda footerContent;

    static {
        ShareItemContent iconContent = ShareItemContent.iconContent;
        footerContent = new ComposableLambda(iconContent, false, 115556383);
    }
}
