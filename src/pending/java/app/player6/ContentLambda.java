/*
 * Deferred call to one of two composables, kept as a Function2 so it can be re-invoked with a
 * Composer and an Integer. Each constructor fixes kind and stores its arguments in shared untyped
 * fields; invoke switches on kind and casts those fields back, so each field's real type depends
 * on which constructor built the object. kind 0 renders AppUtils.SongActionBar and kind 1 renders
 * AnalyticsEvents.ProfileSection.
 */
package app.player6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.analytics.AnalyticsEvents;
import app.ui.common2.AppUtils;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o1.u_2;

import profile.ProfileViewModel;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final boolean enabled;
    public final Function extra2;
    public final boolean flag;
    public final Object flags;
    public final int height;
    public final Object context;
    public final Object value;
    public final Object extra;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 action;
    public final Function trailing;
    public final int width;

    /**
     * kind 1 layout: context is the ProfileViewModel, value the String, extra, content and flags
     * the three Function1s, extra2 and trailing the two Function2s; width and height are flag
     * ints, not sizes.
     */
    public ContentLambda(ProfileViewModel profileViewModel, boolean z, String str, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function1 function12, Function1 function13, Function2 function2, Function2 function22, int i, int i2) {
        this.kind = 1;
        this.context = profileViewModel;
        this.enabled = z;
        this.value = str;
        this.flag = z2;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDismiss = function03;
        this.action = function04;
        this.extra = function1;
        this.content = function12;
        this.flags = function13;
        this.extra2 = function2;
        this.trailing = function22;
        this.width = i;
        this.height = i2;
    }

    /**
     * kind 0 layout: context is the modifier, value and extra the two Integers, content and flags
     * the two Booleans, extra2 and trailing the fifth and sixth Function0s.
     */
    public ContentLambda(u_2 modifier, Integer num, Integer num2, Boolean bool, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Boolean bool2, int i, int i2) {
        this.kind = 0;
        this.context = modifier;
        this.value = num;
        this.extra = num2;
        this.content = bool;
        this.enabled = z;
        this.flag = z2;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDismiss = function03;
        this.action = function04;
        this.extra2 = function05;
        this.trailing = function06;
        this.flags = bool2;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        switch (this.kind) {
            case 0:
                ((Integer) obj).getClass();
                // The preceding cast throws if the second argument is not an Integer. width gets
                // bit 0 forced before updateChangedFlags, e.g. 4 becomes 5 and 5 stays 5; height
                // is converted without that bit.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.height);
                AppUtils.SongActionBar((u_2) this.context, (Integer) this.value, (Integer) this.extra, (Boolean) this.content, this.enabled, this.flag, this.onClick, this.onLongClick, this.onDismiss, this.action, (Function0) this.extra2, (Function0) this.trailing, (Boolean) this.flags, composer2, updateChangedFlags, updateChangedFlags2);
                break;
            default:
                ((Integer) obj).getClass();
                // Unlike kind 0, only width goes through updateChangedFlags; height is passed to
                // ProfileSection unchanged.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
                AnalyticsEvents.ProfileSection((ProfileViewModel) this.context, this.enabled, (String) this.value, this.flag, this.onClick, this.onLongClick, this.onDismiss, this.action, (Function1) this.extra, (Function1) this.content, (Function1) this.flags, (Function2) this.extra2, (Function2) this.trailing, composer2, updateChangedFlags3, this.height);
                break;
        }
        return Unit.INSTANCE;
    }
}
