/*
 * Draws the create-text UI from nine captured values. kind 0 draws the content composable and any
 * other kind draws the whole screen composable. Both receive the same modifier, state, action
 * callback, flow, focus requester and remembered state. Both also get the stored flags with the
 * low bit set, run through updateChangedFlags, and the second flags value unchanged.
 */
package app.ui.events;

import app.theme2.FocusRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.calvazo.android.ui.screens.create.text.CreateTextControlsKt;
import com.calvazo.android.ui.screens.create.text.CreateTextScreenKt;
import com.calvazo.android.ui.screens.create.text.CreateTextState;
import androidx.compose.ui.Modifier;
import flows.FlowSource;
import foundation.RememberState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateTextComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final CreateTextState state;
    public final Function1 onAction;
    public final FlowSource scroll;
    public final FocusRequester focus;
    public final RememberState textStyle;
    /**
     * Combined with 1 before use: a stored 6 becomes 7, and a stored 7 stays 7.
     */
    public final int flags;
    /**
     * Passed unchanged as the last argument of either composable.
     */
    public final int flags2;

    public CreateTextComposable(Modifier modifier, CreateTextState createTextState, Function1 function1, FlowSource flow, FocusRequester focusRequester, RememberState rememberState, int i, int i2, int i3) {
        // kind is the last constructor argument, and the two ints before it become flags and
        // flags2.
        this.kind = i3;
        this.modifier = modifier;
        this.state = createTextState;
        this.onAction = function1;
        this.scroll = flow;
        this.focus = focusRequester;
        this.textStyle = rememberState;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For example, kind 1 takes the default branch and draws the screen, not the content.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CreateTextControlsKt.CreateTextContent(this.modifier, this.state, this.onAction, this.scroll, this.focus, this.textStyle, composer, iUpdateChangedFlags, this.flags2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CreateTextScreenKt.CreateTextScreen(this.modifier, this.state, this.onAction, this.scroll, this.focus, this.textStyle, composer2, iUpdateChangedFlags2, this.flags2);
                return Unit.INSTANCE;
        }
    }
}
