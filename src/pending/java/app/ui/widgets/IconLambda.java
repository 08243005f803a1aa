/*
 * Stores the arguments of one of three composable calls (an icon with count, a menu button or a
 * text label), chosen by kind, which each constructor fixes. payload holds a Modifier for kinds 0
 * and 1 and a String for kind 2, and invoke() casts it back to match. The two Modifier
 * constructors store the same fields and differ only in kind, so the choice of constructor alone
 * decides which composable runs.
 */
package app.ui.widgets;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import icons.ProfilePhotoEffectCollector;

import labels.TextLabels;

import profile.ProfileMenu;

import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final Object payload;
    public final int resId;
    public final int size;
    // Selects which composable invoke() renders.
    public final int kind;

    public IconLambda(Modifier modifier, int resId, int size) {
        this.kind = 1;
        this.payload = modifier;
        this.resId = resId;
        this.size = size;
    }

    public IconLambda(Modifier modifier, int resId, int size, int changed) {
        this.kind = 0;
        this.payload = modifier;
        this.resId = resId;
        this.size = size;
    }

    public IconLambda(int resId, String text, int size) {
        this.kind = 2;
        this.resId = resId;
        this.payload = text;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int currentKind = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) changed;
        switch (currentKind) {
            case 0:
                num.intValue();
                // Kind 0 passes the constant flags F(7) rather than a value derived from the
                // stored ints.
                ProfilePhotoEffectCollector.IconWithCount((Modifier) this.payload, this.resId, this.size, composer, c1.b_2.F(7));
                break;
            case 1:
                num.intValue();
                // For the menu button, resId supplies the flags with its low bit set, and size
                // goes in as the trailing argument after the composer.
                ProfileMenu.MenuButton((Modifier) this.payload, composer, c1.b_2.F(this.resId | 1), this.size);
                break;
            default:
                num.intValue();
                // The label forms its flags by setting the low bit of size, so size 6 becomes
                // F(7).
                TextLabels.Label(this.resId, (String) this.payload, composer, c1.b_2.F(this.size | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
