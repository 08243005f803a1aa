/*
 * Two-argument function that $r8$classId routes to one of three composable calls. Id 0 goes to
 * AppTheme.ProvideTheme, id 1 to EditProfileScreenKt.EditProfileScreen, and any other id to
 * ContentTextUtils.FlowContent. Each branch takes the Composer from the first argument, unboxes
 * and ignores the Integer second argument, and casts receiver and $tmp0 to the types its target
 * needs. Each branch returns Unit.INSTANCE.
 */
package app.theme;

import app.core2.ThemeMode;
import compose.Composer;
import compose.ComposerUtils;
import content.ContentTextUtils;
import flow.ActionFlow;
import functions.Function0;
import functions.Function2;
import lambda.ComposableLambda;
import lazy.LazyHolder;
import lazy.Unit;

import com.calvazo.android.ui.screens.home.profile.edit.EditProfileScreenKt;
import com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel;

public final class DelegatingLambda implements Function2 {
    public final int $r8$classId;
    public final LazyHolder $tmp0;
    public final int $value;
    public final int $value1;
    public final Object receiver;

    /**
     * The classId fixes which types receiver and tmp0 must have. A mismatch goes unnoticed here
     * and only surfaces as a ClassCastException when invoke runs.
     */
    public DelegatingLambda(Object receiver, LazyHolder tmp0, int value, int value1, int classId) {
        this.$r8$classId = classId;
        this.receiver = receiver;
        this.$tmp0 = tmp0;
        this.$value = value;
        this.$value1 = value1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer p0 = (Composer) obj;
                ((Integer) obj2).intValue();
                // $value is OR-ed with 1 before ComposerUtils.updateChangedFlags, so 4 becomes 5
                // and 5 stays 5. $value1 passes through unchanged; the other two branches do the
                // same.
                AppTheme.ProvideTheme((ThemeMode) this.receiver, (ComposableLambda) this.$tmp0, p0, ComposerUtils.updateChangedFlags(this.$value | 1), this.$value1);
                return Unit.INSTANCE;
            case 1:
                Composer p02 = (Composer) obj;
                ((Integer) obj2).intValue();
                EditProfileScreenKt.EditProfileScreen((EditProfileViewModel) this.receiver, (Function0) this.$tmp0, p02, ComposerUtils.updateChangedFlags(this.$value | 1), this.$value1);
                return Unit.INSTANCE;
            // Handles every id other than 0 and 1, not only 2.
            default:
                Composer p03 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentTextUtils.FlowContent((ActionFlow) this.receiver, (Function2) this.$tmp0, p03, ComposerUtils.updateChangedFlags(this.$value | 1), this.$value1);
                return Unit.INSTANCE;
        }
    }
}
