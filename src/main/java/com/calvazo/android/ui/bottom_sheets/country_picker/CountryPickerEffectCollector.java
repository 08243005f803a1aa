/*
 * Handles one country-picker effect as a coroutine body. invoke builds a fresh copy through
 * create, which stores the effect in the effect field, then runs invokeSuspend at once with Unit,
 * and the body never suspends. OnCountrySelected is the only effect type handled: its country goes
 * to the selection callback, and the dismiss callback runs after it.
 */
package com.calvazo.android.ui.bottom_sheets.country_picker;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import phone.Country;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ResultKt;

public final class CountryPickerEffectCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy made by create, so each emitted effect gets its own collector instance
     * and no effect is shared between runs.
     */
    public Object effect;
    public final Function1 onCountrySelected;
    public final Function0 onDismiss;

    public CountryPickerEffectCollector(Function1 onCountrySelected, Function0 onDismiss, Continuation continuation) {
        super(2, continuation);
        this.onCountrySelected = onCountrySelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CountryPickerBottomSheetEffect effect = (CountryPickerBottomSheetEffect) this.effect;
        // Any effect other than OnCountrySelected ends in NoWhenBranchMatchedException, so a new
        // effect type needs a branch here before it can be emitted.
        if (!(effect instanceof CountryPickerBottomSheetEffect.OnCountrySelected)) {
            throw new NoWhenBranchMatchedException();
        }
        Country country = ((CountryPickerBottomSheetEffect.OnCountrySelected) effect).getCountry();
        this.onCountrySelected.invoke(country);
        // Dismiss runs only after the selection callback returns; if that callback throws, the
        // sheet is not dismissed.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CountryPickerEffectCollector countryPickerEffectCollector = new CountryPickerEffectCollector(this.onCountrySelected, this.onDismiss, continuation);
        countryPickerEffectCollector.effect = obj;
        return countryPickerEffectCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CountryPickerEffectCollector) create((CountryPickerBottomSheetEffect) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
