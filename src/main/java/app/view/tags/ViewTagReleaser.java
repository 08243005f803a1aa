/*
 * Coroutine body that looks for a media3 Player stored as a view's tag and hands it with the view
 * to a release callback. invoke makes a fresh copy tied to the continuation and runs it at once;
 * the body never suspends and returns Unit.
 */
package app.view.tags;

import androidx.media3.common.Player;

import android.view.View;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ViewTagReleaser extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $this_ViewTagReleaser;
    public final Function2 $onRelease;

    public ViewTagReleaser(View view, Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.$this_ViewTagReleaser = view;
        this.$onRelease = function2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewTagReleaser(this.$this_ViewTagReleaser, this.$onRelease, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for the cast; create does not keep it.
        return ((ViewTagReleaser) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before the tag is read.
        ResultKt.throwOnFailure(obj);
        Player tagOwner;
        Object tag = this.$this_ViewTagReleaser.getTag();
        if (tag instanceof Player) {
            tagOwner = (Player) tag;
        } else {
            tagOwner = null;
        }
        // release only when the view still carries a tag of the expected type
        if (tagOwner != null) {
            // The callback runs only when isCommandAvailable(27) holds, but the tag is cleared either way once an
            // owner was found.
            if (tagOwner.isCommandAvailable(27)) {
                this.$onRelease.invoke(tagOwner, this.$this_ViewTagReleaser);
            }
            // Clearing comes after the callback, so the callback still finds the tag set, and a
            // later run sees no Player and does nothing.
            this.$this_ViewTagReleaser.setTag(null);
        }
        return Unit.INSTANCE;
    }
}
