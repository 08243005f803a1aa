/*
 * Holds seven shared KeyedLambda instances built once at class load, each from a body constant, a
 * false flag and a fixed integer key; LibraryScreenActions passes lambdaSeven to its confirm
 * dialog instead of making a new lambda.
 */
package app.actions;

import composables.KeyedLambda;

public abstract class LambdaCache {
	public static final KeyedLambda lambdaOne = new KeyedLambda(DeleteAccountLambda.BODY_ONE, false, -1859577267);
	public static final KeyedLambda lambdaTwo = new KeyedLambda(DeleteAccountLambda.BODY_TWO, false, 563528300);
	public static final KeyedLambda lambdaThree = new KeyedLambda(DeleteAccountLambda.BODY_THREE, false, -1308333429);
	public static final KeyedLambda lambdaFour = new KeyedLambda(TextButtonLambda.BODY_FOUR, false, 737226855);
	public static final KeyedLambda lambdaFive = new KeyedLambda(TextButtonLambda.BODY_FIVE, false, 1089883369);
	public static final KeyedLambda lambdaSix = new KeyedLambda(DeleteAccountLambda.BODY_SIX, false, 266641582);
	public static final KeyedLambda lambdaSeven = new KeyedLambda(DeleteAccountLambda.BODY_SEVEN, false, 1243170767);
}
