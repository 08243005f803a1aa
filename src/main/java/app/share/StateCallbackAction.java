package app.share;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCallbackAction implements Function0 {
    /**
     * Selects how the state is read; see invoke.
     */
    public final int kind;
    public final MutableState state;
    public final Function1 onResult;

    /**
     * The two-argument form fixes kind at 1, the branch that reads a nullable String.
     */
    public StateCallbackAction(Function1 onResult, MutableState state) {
        this.kind = 1;
        this.state = state;
        this.onResult = onResult;
    }

    public StateCallbackAction(Function1 onResult, MutableState state, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.state = state;
    }

    /**
     * Reads the current value of the state and hands its text to onResult. Kind 1 expects a String
     * and skips the callback when it is null; every other kind expects a TextFieldValue and passes
     * its plain text.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // An empty field still passes its empty text; a state holding another type fails
                // the cast with a ClassCastException.
                String text = ((TextFieldValue) state.getValue()).getAnnotatedString().getText();
                onResult.invoke(text);
                break;
            }

            case 1: {
                String value = (String) state.getValue();
                if (value != null) {
                    onResult.invoke(value);
                }
                break;
            }

            case 2: {
                String text = ((TextFieldValue) state.getValue()).getAnnotatedString().getText();
                onResult.invoke(text);
                break;
            }

            default: {
                String text = ((TextFieldValue) state.getValue()).getAnnotatedString().getText();
                onResult.invoke(text);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
