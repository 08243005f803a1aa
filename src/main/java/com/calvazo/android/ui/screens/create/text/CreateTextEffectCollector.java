/*
 * Collects create-text effects from a flow and routes each one to one of three optional callbacks.
 * TextGenCreationSuccess passes its success flag to the text-result callback. RedirectToBilling
 * and NavigateToUpgrade both open billing, and CreateSubmissionComplete signals completion. Five
 * tracking and error effects are accepted and ignored, and any other type throws.
 */
package com.calvazo.android.ui.screens.create.text;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowCollector;

public final class CreateTextEffectCollector implements FlowCollector {
    public final Function1 onTextGenResult;
    public final Function0 onRedirectToBilling;
    public final Function0 onSubmissionComplete;

    public CreateTextEffectCollector(Function1 onTextGenResult, Function0 onRedirectToBilling, Function0 onSubmissionComplete) {
        this.onTextGenResult = onTextGenResult;
        this.onRedirectToBilling = onRedirectToBilling;
        this.onSubmissionComplete = onSubmissionComplete;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CreateTextEffect createTextEffect = (CreateTextEffect) obj;
        if (createTextEffect instanceof CreateTextEffect.TextGenCreationSuccess) {
            Function1 onTextGenResult = this.onTextGenResult;
            // Each callback may be null; a null callback silently drops its effect instead of
            // failing.
            if (onTextGenResult != null) {
                onTextGenResult.invoke(((CreateTextEffect.TextGenCreationSuccess) createTextEffect).isSuccessful());
            }
        } else {
            // Two distinct effects map to the same billing callback, so an upgrade navigation and
            // a billing redirect behave identically here.
            boolean z = createTextEffect instanceof CreateTextEffect.RedirectToBilling || createTextEffect instanceof CreateTextEffect.NavigateToUpgrade;
            Function0 onRedirectToBilling = this.onRedirectToBilling;
            if (z) {
                if (onRedirectToBilling != null) {
                    onRedirectToBilling.invoke();
                }
            } else if (createTextEffect instanceof CreateTextEffect.CreateSubmissionComplete) {
                Function0 onSubmissionComplete = this.onSubmissionComplete;
                if (onSubmissionComplete != null) {
                    onSubmissionComplete.invoke();
                }
            } else if (!(createTextEffect instanceof CreateTextEffect.TrackWeirdnessChange) && !(createTextEffect instanceof CreateTextEffect.TrackStyleInfluenceChange) && !(createTextEffect instanceof CreateTextEffect.TrackAudioInfluenceChange)
                    && !(createTextEffect instanceof CreateTextEffect.ShowTooManyRunningJobs) && !(createTextEffect instanceof CreateTextEffect.ShowGenerationError)) {
                // Reached only for an effect type outside every branch above and the five ignored
                // types, so a newly added effect must be routed or listed as ignored first.
                throw new NoWhenBranchMatchedException();
            }
        }
        // emit never suspends; it returns Unit directly after the synchronous callback.
        return Unit.INSTANCE;
    }
}
