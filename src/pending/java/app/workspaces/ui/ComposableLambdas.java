package app.workspaces.ui;

/**
 * Composable-lambda holders for screen content wrappers.
 */
public abstract class ComposableLambdas {
    /**
     * Icon rendering for the header.
     */
    public static final k1.d_2 headerIconContent;

    /**
     * Title rendering for the header.
     */
    public static final k1.d_2 titleContent;

    static {
        HeaderIconContent headerIcon = HeaderIconContent.INSTANCE;
        // Each holder wraps a singleton lambda under a fixed key. The key must stay stable between
        // builds for the composer to match groups.
        headerIconContent = new k1.d_2(headerIcon, false, 553121695);
        TitleContent title = TitleContent.INSTANCE;
        titleContent = new k1.d_2(title, false, 828362533);
    }
}
