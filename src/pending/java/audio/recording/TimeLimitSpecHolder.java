/*
 * Exposes one shared keyed lambda wrapping the SlotItem singleton under a fixed key.
 */
package audio.recording;

import lambdas.KeyedLambda;

public abstract class TimeLimitSpecHolder {

    public static final KeyedLambda timeLimitSpec = new KeyedLambda(SlotItem.INSTANCE, false, -2147468850);
}
