/*
 * Builds two composable lambdas once, when the class loads, wrapping the copy-action text content
 * and ButtonLabelLambda.buttonLabel, so every use shares the same instances.
 */
package app.share;

import composable.ComposableLambda;

public abstract class ShareContents {
    public static final ComposableLambda shareContent;
    public static final ComposableLambda labelContent;

    static {
        ShareItemContent content = ShareItemContent.itemContent;
        shareContent = new ComposableLambda(content, false, 1703385696);
        ButtonLabelLambda buttonLabel = ButtonLabelLambda.buttonLabel;
        labelContent = new ComposableLambda(buttonLabel, false, -1570193525);
    }
}
