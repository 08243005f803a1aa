/*
 * Holds four composable lambda wrappers created once when the class loads: ReplayLabel plus three
 * ComposeLambdas instances, each wrapped in a d_2 with false and its own fixed int key.
 */
package app.player6;

import k1.d_2;

public abstract class ComposableLambdas {
    public static final d_2 replayLambda;
    public static final d_2 secondLambda;
    public static final d_2 thirdLambda;
    public static final d_2 fourthLambda;

    static {
        ReplayLabel replayLabel = ReplayLabel.INSTANCE;
        replayLambda = new d_2(replayLabel, false, -1858966401);

        // itemRowContent, sliderTrack and stateLabel are separate static ComposeLambdas instances,
        // one per wrapper.
        ComposeLambdas composeLambdas = ComposeLambdas.itemRowContent;
        secondLambda = new d_2(composeLambdas, false, -197600966);

        ComposeLambdas composeLambdas2 = ComposeLambdas.sliderTrack;
        thirdLambda = new d_2(composeLambdas2, false, 846187003);

        ComposeLambdas composeLambdas3 = ComposeLambdas.stateLabel;
        fourthLambda = new d_2(composeLambdas3, false, 2023491393);
    }
}
