/*
 * Receives an AudioTag as a coroutine body and applies it to the create-audio view model through a
 * reduce call. invoke makes a fresh copy through create with the tag stored in the tag field, then
 * runs invokeSuspend once with Unit.
 */
package com.calvazo.android.ui.screens.create.audio;

import Fe.Unit;

import Je.Continuation;

import Ke.CoroutineSingletons;

import Le.SuspendLambda;

import Mb.BaseStore;

import Tc.DelegatingLambda;

import Ue.Function2;

import Zc.AudioTag;

import s8.Helpers;

public final class AudioCreateEffectHandler extends SuspendLambda implements Function2 {
    public Object tag;
    public final CreateAudioViewModel createAudioViewModel;

    public AudioCreateEffectHandler(CreateAudioViewModel createAudioViewModel, Continuation continuation) {
        super(2, continuation);
        this.createAudioViewModel = createAudioViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Helpers.throwOnFailure(obj);
        AudioTag audioTag = (AudioTag) this.tag;
        BaseStore store = this.createAudioViewModel;
        // The reduction is built from the tag and from the same store that applies it, so the
        // lambda holds a reference to the store while the store runs it.
        store.reduce(new DelegatingLambda(8, audioTag, store));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AudioCreateEffectHandler audioCreateEffectHandler = new AudioCreateEffectHandler(this.createAudioViewModel, continuation);
        // Each tag gets its own handler copy, so a tag never carries over from one run to the
        // next.
        audioCreateEffectHandler.tag = obj;
        return audioCreateEffectHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AudioCreateEffectHandler) create((AudioTag) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
