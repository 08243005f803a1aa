/*
 * Click and dismiss handler that forwards a CreateTextEvent to the captured view model and runs a
 * second captured function, with kind picking both the event and the order. The two constructors
 * differ only in parameter order; CreateTextBottomButton builds kind 0 with its generate function
 * in the $onDismiss slot.
 */
package app.remix;

import com.calvazo.android.ui.screens.create.text.CreateTextEvent;

import com.calvazo.android.ui.screens.create.text.CreateTextViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CreateTextCallback implements Function0 {
    public final int kind;
    /**
     * Holds whatever function the caller passed, which is not always a dismiss action.
     */
    public final Function0 $onDismiss;
    public final CreateTextViewModel $onEvent;

    public CreateTextCallback(Function0 function0, CreateTextViewModel createTextViewModel, int kind) {
        this.kind = kind;
        this.$onDismiss = function0;
        this.$onEvent = createTextViewModel;
    }

    public CreateTextCallback(CreateTextViewModel createTextViewModel, Function0 function0, int kind) {
        this.kind = kind;
        this.$onEvent = createTextViewModel;
        this.$onDismiss = function0;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CreateTextEvent.OnGenerateClicked clicked = CreateTextEvent.OnGenerateClicked.INSTANCE;
                // The event is sent before the function runs, and the function is called without a
                // null check, so kind 0 needs a non-null one.
                this.$onEvent.onEvent(clicked);
                this.$onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                CreateTextEvent.OnUpsellDialogDismissed dismissed = CreateTextEvent.OnUpsellDialogDismissed.INSTANCE;
                this.$onEvent.onEvent(dismissed);
                Function0 onDismiss = this.$onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            // Kinds 2 and above run the function first and send the dismissal event second, the
            // reverse of kind 1.
            case 2: {
                Function0 onDismiss = this.$onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                CreateTextEvent.OnUpsellDialogDismissed dismissed = CreateTextEvent.OnUpsellDialogDismissed.INSTANCE;
                this.$onEvent.onEvent(dismissed);
                return Unit.INSTANCE;
            }
            default: {
                Function0 onDismiss = this.$onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                CreateTextEvent.OnUpsellDialogDismissed dismissed = CreateTextEvent.OnUpsellDialogDismissed.INSTANCE;
                this.$onEvent.onEvent(dismissed);
                return Unit.INSTANCE;
            }
        }
    }
}
