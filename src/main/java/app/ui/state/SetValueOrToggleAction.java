/*
 * A no-argument callback whose mode picks one of two actions on a Compose mutable state: mode 0
 * writes the captured text into it, and any other mode flips its Boolean value.
 */
package app.ui.state;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueOrToggleAction implements Function0 {
    public final int mode;
    public final String text;
    public final MutableState state;

    public SetValueOrToggleAction(String text, MutableState state, int mode) {
        this.mode = mode;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0 -> {
                this.state.setValue(this.text);
                return Unit.INSTANCE;
            }
            default -> {
                String s = this.text;
                // Other modes toggle only when the text is non-null and non-empty; for example,
                // text "" leaves the state unchanged.
                if (s != null && s.length() != 0) {
                    MutableState mutableState = this.state;
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
