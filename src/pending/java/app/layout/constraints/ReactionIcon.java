/*
 * Draws a reaction icon. Kind 0 draws the like icon; any other kind draws a second icon with a
 * modifier from O5.t_2.B. Each icon is tinted aukPink when the captured reaction equals its
 * Reaction2 constant and textPrimary otherwise. Both kinds use the same skip check as the other
 * icon bodies.
 */
package app.layout.constraints;

import Fe.H_2;

import Ue.n_2;

import X0.A0_2;

import androidx.datastore.preferences.protobuf.j0_2;

import app.reaction.Reaction2;

import app.theme.AppColors;
import app.theme.AppTheme;

import c1.o_2;
import c1.t_2;

import o1.r;
import o1.u_2;

// Like or dislike icon, tinted with the accent color when it matches the current reaction.
public final class ReactionIcon implements n_2 {

    /**
     * 0 selects the like branch, and every other value selects the dislike branch.
     */
    public final int kind;
    public final Reaction2 reaction;

    public ReactionIcon(Reaction2 reaction, int n) {
        this.kind = n;
        this.reaction = reaction;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                o_2 composer = (o_2) o;
                int changed = ((Number) o2).intValue();
                t_2 composerImpl;
                // The body is skipped only when the low two bits of changed are 2 and E() is true.
                if ((changed & 3) == 2 && (composerImpl = (t_2) composer).E()) {
                    composerImpl.V();
                } else {
                    B1.f_2 icon = j0_2.G(2131231601, composer, 6);
                    String desc = s8.a_2.w(composer, 2131886624);
                    Reaction2 likeReaction = Reaction2.LIKE;
                    long color;
                    // Reference comparison against the enum constant, so a null reaction falls to
                    // textPrimary.
                    if (this.reaction == likeReaction) {
                        t_2 impl = (t_2) composer;
                        // Each color path opens an outer group with its own key and an inner group
                        // for the theme read. Both groups are closed by the two q(false) calls.
                        impl.b0(-1853383865);
                        impl.b0(-2079281647);
                        AppColors colors = (AppColors) impl.k(AppTheme.shapeProvider);
                        impl.q(false);
                        // For example, a reaction of LIKE gives aukPink here, while DISLIKE or
                        // null gives textPrimary.
                        color = colors.aukPink;
                        impl.q(false);
                    } else {
                        t_2 impl = (t_2) composer;
                        impl.b0(-1853302397);
                        impl.b0(-2079281647);
                        AppColors colors = (AppColors) impl.k(AppTheme.shapeProvider);
                        impl.q(false);
                        color = colors.textPrimary;
                        impl.q(false);
                    }
                    int i = 0;
                    A0_2.b(icon, desc, null, color, composer, i, 4);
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
                    // The modifier is built by O5.t_2.B from r.b, -1 and 1, as in
                    // IconButtonContent kind 2.
                    u_2 modifier = O5.t_2.B(r.b, -1.0f, 1.0f);
                    B1.f_2 icon = j0_2.G(2131231602, composer, 6);
                    Reaction2 dislikeReaction = Reaction2.DISLIKE;
                    long color;
                    // Only DISLIKE gives aukPink in this branch; LIKE and null give textPrimary.
                    if (this.reaction == dislikeReaction) {
                        t_2 impl = (t_2) composer;
                        impl.b0(-1852789657);
                        impl.b0(-2079281647);
                        AppColors colors = (AppColors) impl.k(AppTheme.shapeProvider);
                        impl.q(false);
                        color = colors.aukPink;
                        impl.q(false);
                    } else {
                        t_2 impl = (t_2) composer;
                        impl.b0(-1852708189);
                        impl.b0(-2079281647);
                        AppColors colors = (AppColors) impl.k(AppTheme.shapeProvider);
                        impl.q(false);
                        color = colors.textPrimary;
                        impl.q(false);
                    }
                    // Here the description is looked up after the color; the like branch looks it
                    // up before.
                    String desc = s8.a_2.w(composer, 2131886390);
                    int i = 0;
                    // With a modifier supplied, both trailing ints are 0.
                    A0_2.b(icon, desc, modifier, color, composer, i, i);
                }
                return H_2.a;
            }
        }
    }
}
