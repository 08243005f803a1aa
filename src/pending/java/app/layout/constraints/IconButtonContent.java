/*
 * Composable icon bodies, where the kind picks the drawable and the content description, always
 * tinted with textPrimary from AppTheme.shapeProvider. Each branch first checks whether the
 * composer lets it skip. If not, it loads the icon, reads the colors inside a b0/q(false) pair and
 * draws through A0_2.b. Kinds 0, 2 and 3 share one drawable id, and the default kind uses another.
 */
package app.layout.constraints;

import Fe.H_2;

import Ue.n_2;

import X0.A0_2;

import androidx.datastore.preferences.protobuf.j0_2;

import app.theme.AppColors;
import app.theme.AppTheme;

import c1.o_2;
import c1.t_2;

import o1.r;
import o1.u_2;

// Icon content lambdas; the kind picks which icon and description are drawn.
public final class IconButtonContent implements n_2 {
    /**
     * These are the single shared instances, one for each kind from 0 to 4; other classes build
     * d_2 values from them.
     */
    public static final IconButtonContent nextIcon;
    public static final IconButtonContent previousIcon;
    public static final IconButtonContent sliderIcon;
    public static final IconButtonContent textIcon;
    public static final IconButtonContent imageIcon;
    static {
        nextIcon = new IconButtonContent(0);
        previousIcon = new IconButtonContent(1);
        sliderIcon = new IconButtonContent(2);
        textIcon = new IconButtonContent(3);
        imageIcon = new IconButtonContent(4);
    }
    /**
     * Values 0 to 3 pick their own branch; any other value falls to the default branch.
     */
    public final int kind;
    public IconButtonContent(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                o_2 composer = (o_2) o;
                int changed = ((Number) o2).intValue();
                t_2 composerImpl;
                // The body is skipped through V() only when the low two bits of changed equal 2
                // and E() is true. For example, changed 6 (110) may skip, but changed 7 never
                // does.
                if ((changed & 3) == 2 && (composerImpl = (t_2) composer).E()) {
                    composerImpl.V();
                } else {
                    // Each branch loads its drawable by resource id through the composer with the
                    // value 6.
                    B1.f_2 icon = j0_2.G(2131231095, composer, 6);
                    t_2 impl = (t_2) composer;
                    // Each b0 here is closed by the q(false) that follows it, around the color
                    // read.
                    impl.b0(-2079281647);
                    AppColors colors = (AppColors) impl.k(AppTheme.shapeProvider);
                    impl.q(false);
                    // Kind 0 uses the literal "Next" as its description and passes 48 where the
                    // other kinds pass 0.
                    A0_2.b(icon, "Next", null, colors.textPrimary, composer, 48, 4);
                }
                return H_2.a;
            }
            case 1: {
                o_2 composer = (o_2) o;
                int changed = ((Number) o2).intValue();
                t_2 composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (t_2) composer).E()) {
                    composerImpl.V();
                } else {
                    B1.f_2 icon = j0_2.G(2131231581, composer, 6);
                    t_2 impl = (t_2) composer;
                    impl.b0(-2079281647);
                    AppColors colors = (AppColors) impl.k(AppTheme.shapeProvider);
                    impl.q(false);
                    long textPrimary = colors.textPrimary;
                    // The description is a string resource looked up through the composer.
                    String desc = s8.a_2.w(composer, 2131887019);
                    int i = 0;
                    A0_2.b(icon, desc, null, textPrimary, composer, i, 4);
                }
                return H_2.a;
            }
            case 2: {
                o_2 composer = (o_2) o;
                int changed = ((Number) o2).intValue();
                t_2 composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (t_2) composer).E()) {
                    composerImpl.V();
                } else {
                    // The same drawable as kind 0 is drawn with a modifier built by O5.t_2.B from
                    // r.b, -1 and 1.
                    u_2 modifier = O5.t_2.B(r.b, -1.0f, 1.0f);
                    B1.f_2 icon = j0_2.G(2131231095, composer, 6);
                    t_2 impl = (t_2) composer;
                    impl.b0(-2079281647);
                    AppColors colors = (AppColors) impl.k(AppTheme.shapeProvider);
                    impl.q(false);
                    long color = colors.textPrimary;
                    String desc = s8.a_2.w(composer, 2131886981);
                    // With a modifier supplied, the last argument is 0; the kinds without a
                    // modifier pass 4.
                    A0_2.b(icon, desc, modifier, color, composer, 0, 0);
                }
                return H_2.a;
            }
            case 3: {
                o_2 composer = (o_2) o;
                int changed = ((Number) o2).intValue();
                t_2 composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (t_2) composer).E()) {
                    composerImpl.V();
                } else {
                    B1.f_2 icon = j0_2.G(2131231095, composer, 6);
                    t_2 impl = (t_2) composer;
                    impl.b0(-2079281647);
                    AppColors colors = (AppColors) impl.k(AppTheme.shapeProvider);
                    impl.q(false);
                    long textPrimary = colors.textPrimary;
                    String desc = s8.a_2.w(composer, 2131886890);
                    int i = 0;
                    A0_2.b(icon, desc, null, textPrimary, composer, i, 4);
                }
                return H_2.a;
            }
            default: {
                o_2 composer = (o_2) o;
                int changed = ((Number) o2).intValue();
                t_2 composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (t_2) composer).E()) {
                    composerImpl.V();
                } else {
                    // This is the only kind with this drawable id, and it is reached by 4 or any
                    // other unmatched kind.
                    B1.f_2 icon = j0_2.G(2131230989, composer, 6);
                    t_2 impl = (t_2) composer;
                    impl.b0(-2079281647);
                    AppColors colors = (AppColors) impl.k(AppTheme.shapeProvider);
                    impl.q(false);
                    long textPrimary = colors.textPrimary;
                    String desc = s8.a_2.w(composer, 2131886758);
                    int i = 0;
                    A0_2.b(icon, desc, null, textPrimary, composer, i, 4);
                }
                return H_2.a;
            }
        }
    }
}
