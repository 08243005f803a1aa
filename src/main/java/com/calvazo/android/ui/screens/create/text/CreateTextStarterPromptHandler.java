/*
 * Turns an optional JSON starter prompt into a CreatePromptForm and, when decoding succeeds,
 * dispatches it to the text view model as an OnHandleStarterPrompt event. invoke makes a fresh
 * copy through create, storing the coroutine scope, and runs invokeSuspend once with Unit; the
 * body never suspends. A null JSON string, a decoding failure or a null view model each end the
 * run without dispatching anything.
 */
package com.calvazo.android.ui.screens.create.text;

import kotlin.Result.Failure;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.mvi.BaseViewModel;

import kotlin.jvm.functions.Function2;

import com.calvazo.android.ui.screens.create.CreatePromptForm;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class CreateTextStarterPromptHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String starterPromptJson;
    public final CreateTextViewModel createTextViewModel;

    public CreateTextStarterPromptHandler(String starterPromptJson, CreateTextViewModel createTextViewModel, Continuation completion) {
        super(2, completion);
        this.starterPromptJson = starterPromptJson;
        this.createTextViewModel = createTextViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CreateTextStarterPromptHandler createTextStarterPromptHandler = new CreateTextStarterPromptHandler(this.starterPromptJson, this.createTextViewModel, continuation);
        createTextStarterPromptHandler.scope = obj;
        return createTextStarterPromptHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CreateTextStarterPromptHandler) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String str = this.starterPromptJson;
        // A null string skips decoding altogether; a malformed one fails inside decodeFromString
        // and is caught below.
        if (str != null) {
            Object result;
            try {
                Json json = Json.Default;
                json.getSerializersModule();
                result = (CreatePromptForm) json.decodeFromString((DeserializationStrategy) CreatePromptForm.Companion.serializer(), str);
            } catch (Throwable th2) {
                // Any Throwable, not only a serialization error, becomes a Result failure object,
                // so a bad prompt never escapes the coroutine as an exception.
                result = ResultKt.createFailure(th2);
            }
            // A failure object is mapped to null, which the next check then treats the same as an
            // absent prompt.
            CreatePromptForm form = (CreatePromptForm) (result instanceof Failure ? null : result);
            if (form != null) {
                BaseViewModel viewModel = this.createTextViewModel;
                if (viewModel != null) {
                    viewModel.dispatch(new CreateTextEvent.OnHandleStarterPrompt(form));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
