/*
 * Runs a one-shot coroutine body that starts the add-to-playlist sheet's initial load only when
 * the user is authenticated. invoke makes a fresh copy through create, passing along the auth
 * source, view model and load id, and runs invokeSuspend once with Unit.
 */
package com.calvazo.android.ui.bottom_sheets.playlists;

import Fe.Unit;

import Je.Continuation;

import Ke.CoroutineSingletons;

import Le.SuspendLambda;

import Ue.Function2;

import X0.BooleanStateSource;

import mf.CoroutineScope;

import s8.Helpers;

public final class AddToPlaylistInitLoader extends SuspendLambda implements Function2 {
    public final BooleanStateSource authState;
    public final AddToPlaylistBottomSheetViewModel viewModel;
    public final String loadId;

    public AddToPlaylistInitLoader(BooleanStateSource authState, AddToPlaylistBottomSheetViewModel viewModel, String loadId, Continuation continuation) {
        super(2, continuation);
        this.authState = authState;
        this.viewModel = viewModel;
        this.loadId = loadId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddToPlaylistBottomSheetViewModel viewModel = this.viewModel;
        String loadId = this.loadId;
        // The scope argument is not stored, because the copy needs only the three captured values.
        return new AddToPlaylistInitLoader(this.authState, viewModel, loadId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AddToPlaylistInitLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Helpers.throwOnFailure(obj);
        // Authentication is checked when the body runs rather than at construction, so the state
        // at that moment decides; when it is not authenticated nothing is dispatched.
        if (this.authState.isAuthenticated()) {
            AddToPlaylistBottomSheetEvent.InitLoad initLoad = new AddToPlaylistBottomSheetEvent.InitLoad(this.loadId, null);
            this.viewModel.dispatch(initLoad);
        }
        return Unit.INSTANCE;
    }
}
