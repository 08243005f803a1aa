/*
 * Builds three ComposableLambda values once, at class load. Two wrap the PickerLabelLambda
 * instances and one wraps LazyItemContent.INSTANCE; each has its own fixed key and false as the
 * second argument.
 */
package app.picker;

public abstract class ToggleStyles {

    public static final lambdas.ComposableLambda primaryStyle;
    public static final lambdas.ComposableLambda secondaryStyle;
    public static final lambdas.ComposableLambda tertiaryStyle;

    static {
        primaryStyle = new lambdas.ComposableLambda(PickerLabelLambda.firstInstance, false, 1369712684);
        secondaryStyle = new lambdas.ComposableLambda(PickerLabelLambda.secondInstance, false, 776733372);
        tertiaryStyle = new lambdas.ComposableLambda(LazyItemContent.INSTANCE, false, -1906460730);
    }
}
