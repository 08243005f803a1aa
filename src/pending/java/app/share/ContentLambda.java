/*
 * A Compose content function that reruns one of three composables with arguments captured at
 * construction. The constructor used fixes kind: 0 draws text content through
 * ContentTextUtils.drawContent, 1 renders AppTheme.ExploreScreen, and 2 renders
 * ProfileScreenKt.UserHeader. Because each constructor stores different types in the same fields,
 * they are typed Object and invoke casts them back to what its branch expects. The trailing marker
 * argument is never stored.
 */
package app.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.calvazo.android.ui.screens.explore.ExploreScreenViewModel;
import com.calvazo.android.ui.screens.home.profile.ProfileScreenKt;
import content.ContentTextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.BooleanStateSource;
import screens.AppTheme;

public final class ContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds a BooleanStateSource for kind 0, an ExploreScreenViewModel for kind 1 and an Integer
     * for kind 2.
     */
    public final Object owner;
    /**
     * Title, subtitle and link hold Strings for kinds 0 and 2 and Function1 callbacks for kind 1.
     */
    public final Object title;
    public final Object subtitle;
    public final Object link;
    /**
     * A Function1 for kinds 0 and 1, an Integer for kind 2.
     */
    public final Object onClick;
    public final Function0 onLeft;
    public final Function0 onRight;

    public ContentLambda(BooleanStateSource owner, String title, String subtitle, String link, Function1 onClick, Function0 onLeft, Function0 onRight, int marker) {
        this.kind = 0;
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
        this.onClick = onClick;
        this.onLeft = onLeft;
        this.onRight = onRight;
    }

    /**
     * Parameters keep the order ExploreScreen takes them in, so invoke passes onClick second and
     * title third, not in field order.
     */
    public ContentLambda(ExploreScreenViewModel owner, Function1 onClick, Function1 title, Function0 onLeft, Function0 onRight, Function1 subtitle, Function1 link, int marker) {
        this.kind = 1;
        this.owner = owner;
        this.onClick = onClick;
        this.title = title;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.subtitle = subtitle;
        this.link = link;
    }

    /**
     * The two Integer arguments land in owner and onClick, which UserHeader receives after the
     * three strings.
     */
    public ContentLambda(String title, String subtitle, String link, Integer owner, Integer onClick, Function0 onLeft, Function0 onRight, int marker) {
        this.kind = 2;
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
        this.owner = owner;
        this.onClick = onClick;
        this.onLeft = onLeft;
        this.onRight = onRight;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).getClass();
                // The incoming changed argument is only cast-checked; the flags sent on come from
                // a fixed constant run through updateChangedFlags.
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(12779521);
                Function0 leftAction = this.onLeft;
                Function0 rightAction = this.onRight;
                ContentTextUtils.drawContent((BooleanStateSource) owner, (String) title, (String) this.subtitle, (String) this.link, (Function1) onClick, leftAction, rightAction, composer, changedBits);
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).getClass();
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
                Function1 subtitleAction = (Function1) this.subtitle;
                Function1 linkAction = (Function1) this.link;
                AppTheme.ExploreScreen((ExploreScreenViewModel) owner, (Function1) onClick, (Function1) title, this.onLeft, this.onRight, subtitleAction, linkAction, composer, changedBits);
                return Unit.INSTANCE;
            }

            // Reached only for kind 2, since the three constructors set kind to 0, 1 or 2.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).getClass();
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 leftAction = this.onLeft;
                Function0 rightAction = this.onRight;
                ProfileScreenKt.UserHeader((String) title, (String) this.subtitle, (String) this.link, (Integer) owner, (Integer) onClick, leftAction, rightAction, composer, changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
