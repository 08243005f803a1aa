/*
 * Reacts to a pending audio upload value as a coroutine body. invoke makes a fresh copy through
 * create that holds the value in pendingUpload, then runs invokeSuspend once with Unit. When the
 * value is null it applies an AudioStateLambda reduction to the create-audio view model; a
 * non-null value changes nothing here.
 */
package com.calvazo.android.ui.screens.create.audio;

import Fe.Unit;

import Je.Continuation;

import Ke.CoroutineSingletons;

import Le.SuspendLambda;

import Ue.Function2;

import Zc.AudioStateLambda;
import Zc.PendingAudioUploadData;

import s8.Helpers;

public final class AudioCreateInitHandler extends SuspendLambda implements Function2 {
    public Object pendingUpload;
    public final CreateAudioViewModel createAudioViewModel;

    public AudioCreateInitHandler(CreateAudioViewModel createAudioViewModel, Continuation continuation) {
        super(2, continuation);
        this.createAudioViewModel = createAudioViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AudioCreateInitHandler audioCreateInitHandler = new AudioCreateInitHandler(this.createAudioViewModel, continuation);
        // The stored value may be null, and that null case is the only one this handler acts on.
        audioCreateInitHandler.pendingUpload = obj;
        return audioCreateInitHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AudioCreateInitHandler) create((PendingAudioUploadData) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Helpers.throwOnFailure(obj);
        // Only the absence of a pending upload triggers the reduction; the value itself is never
        // read beyond this null check.
        if ((PendingAudioUploadData) this.pendingUpload == null) {
            AudioStateLambda reducer = new AudioStateLambda(5);
            this.createAudioViewModel.reduce(reducer);
        }
        return Unit.INSTANCE;
    }
}
