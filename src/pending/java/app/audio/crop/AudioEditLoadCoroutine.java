/*
 * Coroutine body that hands r0_2.x a WrappedFlow, built from a FlowDelegate over the view model's
 * state and a WaveformLoadContinuation, together with the view model's scope, then returns unit
 * without suspending.
 */
package app.audio.crop;

import app.flow.collect.WrappedFlow;
import app.search.FlowDelegate;

import com.calvazo.android.ui.screens.create.audio.edit.AudioEditViewModel;

import Fe.H_2;

import mf.B_2;

import pf.r0_2;

public final class AudioEditLoadCoroutine extends Le.i_2 implements Ue.n_2 {
    public final AudioEditViewModel editState;

    public AudioEditLoadCoroutine(AudioEditViewModel audioEditViewModel, Je.c_2 continuation) {
        // The 2 passed to the superclass matches the two arguments that invoke accepts.
        super(2, continuation);
        this.editState = audioEditViewModel;
    }

    @Override
    public final Je.c_2 create(Object obj, Je.c_2 continuation) {
        return new AudioEditLoadCoroutine(this.editState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made through create for the given continuation and run at once; the
        // first argument is only cast, never stored.
        AudioEditLoadCoroutine coroutine = (AudioEditLoadCoroutine) create((B_2) obj, (Je.c_2) obj2);
        H_2 unit = H_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ke.a_2 suspended = Ke.a_2.COROUTINE_SUSPENDED;
        s8.a_2.x(obj);
        AudioEditViewModel viewModel = this.editState;
        FlowDelegate flowDelegate = new FlowDelegate(viewModel.state, 6);
        WaveformLoadContinuation suspendLambda = new WaveformLoadContinuation(viewModel, null);
        r0_2.x(new WrappedFlow(11, flowDelegate, suspendLambda), viewModel.scope);
        return H_2.a;
    }
}
