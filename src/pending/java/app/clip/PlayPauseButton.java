/*
 * Composable content lambda whose body is chosen by kind: kind 0 shows ProfileMenu.indicator only
 * while active, kinds 1, 2 and the default branch draw a pause icon when active and a play icon
 * otherwise, and kind 3 delegates to Controls.toggleContent with ReactionComposables.content.
 * Every branch first applies the same skip test on the changed bits and otherwise calls
 * skipToGroupEnd. The icon branches differ in how they get label and tint: literal strings with a
 * themed color, string resources with a themed color, or literal strings with Color.f and no theme
 * lookup.
 */
package app.clip;

import app.reaction.ui.ReactionComposables;
import base.Unit;
import colors.Color;
import functions.Function2;
import graphics.Painter;
import material.TextComposables;
import profile.ProfileMenu;
import runtime.Composer;
import runtime.ComposerImpl;
import theme.AppColors;
import app.theme.AppTheme;
import ui.ModifierCompanion;
import widgets.Controls;

public final class PlayPauseButton implements Function2 {

    // selects which of the composable contents below is shown
    public final int kind;

    /**
     * Drives every branch: whether the indicator appears, the pause versus play choice, and the
     * state passed to toggleContent.
     */
    public final boolean active;

    /**
     * Both values are fixed at construction, so a change of state needs a new instance.
     */
    public PlayPauseButton(boolean active, int kind) {
        this.kind = kind;
        this.active = active;
    }

    /**
     * Receives a Composer and a boxed int of changed flags; any kind outside 0 to 3, negative
     * values included, falls through to the default branch.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Runs the content unless the low two bits of the changed flags equal 2 and the
                // composer reports it is skipping; for example changed 6 gives 6 & 3 = 2 and may
                // skip, while changed 0 gives 0 and always composes.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // When inactive nothing is emitted, so this slot stays empty.
                    if (this.active) {
                        ProfileMenu.indicator(androidx.compose.foundation.layout.d_2.p(ModifierCompanion.INSTANCE, 24), composer, 6, 0);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (this.active) {
                        // Each branch opens its own replace group with a distinct key and closes
                        // it with end(false), keeping the active and inactive layouts apart;
                        // starts and ends must stay paired.
                        composerImpl.startReplaceGroup(1418173602);
                        // pause icon
                        Painter painter = androidx.datastore.preferences.protobuf.j0_2.G(2131231526, composerImpl, 6);
                        // The theme lookup sits in its own small group; the value read from
                        // AppTheme.shapeProvider is cast to AppColors and only its textPrimary
                        // color is used.
                        composerImpl.startReplaceGroup(-2079281647);
                        AppColors appColors = (AppColors) composerImpl.consume(AppTheme.shapeProvider);
                        composerImpl.end(false);
                        TextComposables.icon(painter, "Pause", null, appColors.textPrimary, composerImpl, 48, 4);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(1418452292);
                        // play icon
                        Painter painter = androidx.datastore.preferences.protobuf.j0_2.G(2131231533, composerImpl, 6);
                        composerImpl.startReplaceGroup(-2079281647);
                        AppColors appColors = (AppColors) composerImpl.consume(AppTheme.shapeProvider);
                        composerImpl.end(false);
                        TextComposables.icon(painter, "Play", null, appColors.textPrimary, composerImpl, 48, 4);
                        composerImpl.end(false);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (this.active) {
                        composerImpl.startReplaceGroup(-1103730934);
                        Painter painter = androidx.datastore.preferences.protobuf.j0_2.G(2131231526, composerImpl, 6);
                        composerImpl.startReplaceGroup(-2079281647);
                        AppColors appColors = (AppColors) composerImpl.consume(AppTheme.shapeProvider);
                        composerImpl.end(false);
                        // Unlike kind 1, the content description here is looked up from a string
                        // resource through the composer instead of a literal.
                        TextComposables.icon(painter, s8.a_2.w(composerImpl, 2131886947), null, appColors.textPrimary, composerImpl, 0, 4);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-1103444308);
                        Painter painter = androidx.datastore.preferences.protobuf.j0_2.G(2131231533, composerImpl, 6);
                        composerImpl.startReplaceGroup(-2079281647);
                        AppColors appColors = (AppColors) composerImpl.consume(AppTheme.shapeProvider);
                        composerImpl.end(false);
                        TextComposables.icon(painter, s8.a_2.w(composerImpl, 2131886956), null, appColors.textPrimary, composerImpl, 0, 4);
                        composerImpl.end(false);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Forwards active as the first argument, the three following ones as null, and
                    // ReactionComposables.content as the content.
                    Controls.toggleContent(this.active, null, null, null, ReactionComposables.content, composer, 24576, 14);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (this.active) {
                        composerImpl.startReplaceGroup(-3791428);
                        Painter painter = androidx.datastore.preferences.protobuf.j0_2.G(2131231526, composerImpl, 6);
                        // Uses the fixed Color.f tint, so this branch needs no theme group and
                        // opens only the outer replace group.
                        TextComposables.icon(painter, "Pause", null, Color.f, composerImpl, 3120, 4);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-3533570);
                        Painter painter = androidx.datastore.preferences.protobuf.j0_2.G(2131231533, composerImpl, 6);
                        TextComposables.icon(painter, "Play", null, Color.f, composerImpl, 3120, 4);
                        composerImpl.end(false);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
