/*
 * Captures the arguments of a StyleSection call so Compose can re-invoke it as a Function2 of
 * composer and flags during recomposition. The constructor stores each value, and invoke reads
 * them all back and passes them in the same order, followed by the composer.
 */
package app.ui.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import common.SharedFunctions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import profiles.FollowListProfiles;

public final class StyleSectionComposable implements Function2 {
    public final String title;
    public final Function1 onChange;
    public final Boolean isSelected;
    public final Boolean isExpanded;
    public final Function0 onEnhance;
    public final Function0 onReset;
    public final Boolean isEnabled;
    public final FollowListProfiles style;
    public final boolean isLoading;
    public final int maxLength;
    public final Function0 onUndo;

    /**
     * Three of the flags are boxed Booleans that may be null, while isLoading is a primitive
     * boolean; all are passed on unchanged.
     */
    public StyleSectionComposable(String str, Function1 function1, Boolean bl2, Boolean bl3, Function0 function0, Function0 function02, Boolean bl4, FollowListProfiles followListProfiles, boolean z6, int i, Function0 function03, int i8) {
        this.title = str;
        this.onChange = function1;
        this.isSelected = bl2;
        this.isExpanded = bl3;
        this.onEnhance = function0;
        this.onReset = function02;
        this.isEnabled = bl4;
        this.style = followListProfiles;
        this.isLoading = z6;
        this.maxLength = i;
        this.onUndo = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.title;
        Function1 function1 = this.onChange;
        Boolean bool = this.isSelected;
        Boolean bool2 = this.isExpanded;
        Function0 function0 = this.onEnhance;
        Function0 function02 = this.onReset;
        Boolean bool3 = this.isEnabled;
        FollowListProfiles followListProfiles = this.style;
        boolean z6 = this.isLoading;
        int i = this.maxLength;
        Function0 function03 = this.onUndo;
        // The changed flags are always updateChangedFlags(1), whatever the caller passed; the
        // incoming second argument is not read.
        SharedFunctions.StyleSection(str, function1, bool, bool2, function0, function02, bool3, followListProfiles, z6, i, function03, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
