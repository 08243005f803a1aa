/*
 * Holds two static k1.d_2 values, built from ViewModelScreenComposable.INSTANCE and
 * TwoLineTextContent.INSTANCE.
 */
package app.home;

public abstract class NavComposableLambdas {
    public static final k1.d_2 firstLambda = new k1.d_2(ViewModelScreenComposable.INSTANCE, false, -710799744);
    public static final k1.d_2 secondLambda = new k1.d_2(TwoLineTextContent.INSTANCE, false, -1406156272);
}
