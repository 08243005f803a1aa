/*
 * Holds four static k1.d_2 values, each built from a function object, false and a fixed integer.
 * The function objects are SkippableComposable.INSTANCE and three LazyItemLambda members.
 */
package app.composables;

public abstract class ComposableLambdas {
    public static final k1.d_2 firstLambda = new k1.d_2(SkippableComposable.INSTANCE, false, 108545929);
    public static final k1.d_2 secondLambda = new k1.d_2(LazyItemLambda.plainItem, false, -1214826321);
    public static final k1.d_2 thirdLambda = new k1.d_2(LazyItemLambda.boxItem, false, 617287952);
    public static final k1.d_2 fourthLambda = new k1.d_2(LazyItemLambda.sizedItem, false, -163323162);
}
