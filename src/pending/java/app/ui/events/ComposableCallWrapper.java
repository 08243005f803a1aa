/*
 * Holds the arguments of one of two composable calls so Compose can re-run that call later as a
 * Function2 of composer and flags. Each constructor fixes the selector and fills shared fields
 * whose meaning changes per variant: state holds a view model or a painter, onValueChange a
 * callback or a second Modifier, onClick a callback or a String, config a Project or button
 * colors. invoke casts the fields back to the types its branch expects.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.calvazo.android.ui.screens.create.text.CreateTextComposables;
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel;
import components.CountryPickerSheet;
import graphics.IconPainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import project.model.Project;
import player.ui.PlayerActionButtonColors;

public final class ComposableCallWrapper implements Function2 {
    public final Function0 onAction;
    public final Object onClick;
    public final Object onValueChange;
    public final Object state;
    // 0 calls the create-text form, anything else the action button.
    public final int selector;
    public final Modifier modifier;
    public final int changedFlags;
    public final Object config;
    public final String label;
    public final boolean enabled;
    public final int defaultFlags;

    public ComposableCallWrapper(CreateTextViewModel createTextViewModel, Modifier modifier, String str, Function1 function1, Function0 function0, Function0 function02, Project project, boolean z6, int i, int i8) {
        this.selector = 0;
        this.state = createTextViewModel;
        this.modifier = modifier;
        this.label = str;
        this.onValueChange = function1;
        this.onAction = function0;
        this.onClick = function02;
        this.config = project;
        this.enabled = z6;
        this.changedFlags = i;
        this.defaultFlags = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        int i8 = this.changedFlags;
        int i9 = this.defaultFlags;
        switch (i) {
            case 0:
                // The changed flags are ORed with 1 and passed through updateChangedFlags before
                // the call, while the default flags pass on unchanged; the incoming second
                // argument is not read.
                CreateTextComposables.CreateTextForm((CreateTextViewModel) this.state, this.modifier, this.label, (Function1) this.onValueChange, this.onAction, (Function0) this.onClick, (Project) this.config, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i8 | 1), i9);
                return Unit.INSTANCE;
            default:
                // These casts rely on the fields having been filled by the second constructor; an
                // object built by the first constructor has selector 0 and never reaches this
                // branch.
                CountryPickerSheet.ActionButton((IconPainter) this.state, this.label, this.onAction, this.modifier, (Modifier) this.onValueChange, (String) this.onClick, this.enabled, (PlayerActionButtonColors) this.config, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i8 | 1), i9);
                return Unit.INSTANCE;
        }
    }

    /**
     * The second Modifier goes into onValueChange and the String into onClick, matching the casts
     * in the default branch of invoke.
     */
    public ComposableCallWrapper(IconPainter painter, String str, Function0 function0, Modifier modifier, Modifier modifier2, String str2, boolean z6, PlayerActionButtonColors playerActionButtonColors, int i, int i8) {
        this.selector = 1;
        this.state = painter;
        this.label = str;
        this.onAction = function0;
        this.modifier = modifier;
        this.onValueChange = modifier2;
        this.onClick = str2;
        this.enabled = z6;
        this.config = playerActionButtonColors;
        this.changedFlags = i;
        this.defaultFlags = i8;
    }
}
