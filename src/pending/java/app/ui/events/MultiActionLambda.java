/*
 * One Function2 class serves four composable calls, and kind chooses among them. kind is fixed by
 * the constructor used: 0 is the switch row, 1 the navigation host screen, 2 the profile menu
 * action and 3 the dialog from CrashReporter. first and second hold values of a different type for
 * each kind and are cast back in invoke. kind and the stored types must therefore stay in step, or
 * a cast fails at call time.
 */
package app.ui.events;

import app.home.HomeViewModel;
import app.home.NavigationScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.google.android.gms.internal.measurement.CrashReporter;
import androidx.compose.ui.Modifier;
import app.profile.ProfileMenu;
import app.widgets.ComposeHelpers;
import material.BooleanStateSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiActionLambda implements Function2 {
    public final int kind;
    /**
     * For example, kind 2 stores a Modifier here with a Function0 in second, and kind 3 stores a
     * BooleanStateSource with a String.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;

    public MultiActionLambda(int i, Function0 function0, Modifier modifier, boolean z) {
        this.kind = 2;
        this.flag = z;
        this.first = modifier;
        this.second = function0;
    }

    public MultiActionLambda(BooleanStateSource booleanState, String str, boolean z, int i) {
        this.kind = 3;
        this.first = booleanState;
        this.second = str;
        this.flag = z;
    }

    /**
     * The two view-model parameters are different types: the first is from app.home and is stored
     * in first, the second is from app.nav and is stored in second.
     */
    public MultiActionLambda(HomeViewModel homeViewModel, boolean z, app.nav.HomeViewModel homeViewModel2, int i) {
        this.kind = 1;
        this.first = homeViewModel;
        this.second = homeViewModel2;
        this.flag = z;
    }

    public MultiActionLambda(boolean z, Function1 function1, Function0 function0, int i) {
        this.kind = 0;
        this.flag = z;
        this.first = function1;
        this.second = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The Composer cast happens once, before the switch, for all four branches.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeHelpers.switchRow(this.flag, (Function1) this.first, (Function0) this.second, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                NavigationScreens.NavHostScreen((HomeViewModel) this.first, this.flag, (app.nav.HomeViewModel) this.second, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                // Unlike the other branches, this call takes the flags first and the modifier and
                // flag last.
                ProfileMenu.menuAction(RecomposeScopeImplKt.updateChangedFlags(1), (Function0) this.second, composer, (Modifier) this.first, this.flag);
                return Unit.INSTANCE;
            // Covers kind 3, the only value the constructors set besides 0, 1 and 2.
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                CrashReporter.showDialog((BooleanStateSource) this.first, (String) this.second, this.flag, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
