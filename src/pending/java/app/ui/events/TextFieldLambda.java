/*
 * Draws the profile menu's text field from nine captured values plus stored flags. The values are
 * three no-argument slots, a BooleanStateSource, the text, a change callback, two flags and a
 * placeholder slot. The stored flags get the low bit set before updateChangedFlags.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import material.BooleanStateSource;
import app.profile.ProfileMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Function0 leading;
    /**
     * Holds a BooleanStateSource and passes it as the second argument.
     */
    public final BooleanStateSource textState;
    public final String text;
    public final Function1 onChange;
    public final boolean enabled;
    public final Function0 trailing;
    public final Function0 supporting;
    public final boolean singleLine;
    public final Function0 placeholder;
    public final int flags;

    public TextFieldLambda(Function0 function0, BooleanStateSource booleanState, String str, Function1 function1, boolean z, Function0 function02, Function0 function03, boolean z2, Function0 function04, int i) {
        this.leading = function0;
        this.textState = booleanState;
        this.text = str;
        this.onChange = function1;
        this.enabled = z;
        this.trailing = function02;
        this.supporting = function03;
        this.singleLine = z2;
        this.placeholder = function04;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, stored flags of 0 become 1, and flags of 1 stay 1.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments go in constructor order, and the four Function0 fields share a type, so a swap
        // here would still compile.
        ProfileMenu.menuTextField(this.leading, this.textState, this.text, this.onChange, this.enabled, this.trailing, this.supporting, this.singleLine, this.placeholder, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
