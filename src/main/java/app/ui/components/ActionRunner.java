/*
 * Adapts a one-argument callback into a no-argument action bound to a LocalHookData, so it can be
 * passed wherever a Function0 is expected. Variant 0 hands the hook data's clip to the callback,
 * every other variant hands over the hook data itself, and invoke returns Unit in every case.
 */
package app.ui.components;

import app.hooks.LocalHookData;

import app.songlist.Clip;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {

    public final int variant;

    public final Function1 callback;

    public final LocalHookData hookData;

    public ActionRunner(Function1 callback, LocalHookData hookData, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.hookData = hookData;
    }

    @Override
    public final Object invoke() {
        // Variants 1, 2 and 3 do the same as the default branch, so only 0 changes behavior.
        switch (this.variant) {
            case 0:
                Clip clip = this.hookData.getClip();
                this.callback.invoke(clip);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.hookData);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.hookData);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.hookData);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.hookData);
                return Unit.INSTANCE;
        }
    }
}
