/*
 * Carries the suspended state of CountryPickerReducer.reduce across a suspension: the resumption
 * result, a resume state word and a CountryPickerBottomSheetState. On resumption it records the
 * result, sets the top bit of resumeState and calls reduce again with null arguments and this
 * continuation.
 */
package app.picker;

import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerBottomSheetState;

import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerReducer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountryPickerContinuation extends ContinuationImpl {
    public final CountryPickerReducer owner;
    /**
     * Not written by this class; it keeps whatever value it held before the suspension.
     */
    public CountryPickerBottomSheetState pickerState;
    public Object result;

    public int resumeState;

    public CountryPickerContinuation(CountryPickerReducer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // The real inputs are not passed again; reduce gets null for all three and only this
        // continuation.
        return this.owner.reduce(null, null, null, this);
    }
}
