/*
 * Draws a tinted icon image with an accessibility description, as a composable lambda of composer
 * and flags. Two shared instances exist, kind 0 and kind 1, and both branches of invoke run the
 * same steps. If the composer allows a skip, they skip. Otherwise they load the drawable, resolve
 * the description string, read AppColors from AppTheme.shapeProvider inside a group, and pass
 * textTertiary as the tint to TextComposables.Image.
 */
package app.audio.create;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;

import com.calvazo.android.R;

import app.theme.AppColors;
import app.theme.AppTheme;
import app.res.ComposeHelpers;
import app.ui.compose3.TextComposables;

public final class AudioIconComposable implements Function2 {

    public static final AudioIconComposable first = new AudioIconComposable(0);
    public static final AudioIconComposable second = new AudioIconComposable(1);
    public final int kind;

    public AudioIconComposable(int value) {
        this.kind = value;
    }

    public Object invoke(Object composerArg, Object flagsArg) {
        // Both cases have identical bodies, so the kind value does not change what is drawn.
        switch (this.kind) {
            case 1 -> {
                Composer composer = (Composer) composerArg;

                // V is called and nothing is drawn only when the low two flag bits equal 2 and E
                // reports true. Flags 6 gives 6 & 3 = 2, so drawing may be skipped, while flags 3
                // gives 3 and always draws.
                if ((((Number) flagsArg).intValue() & 3) == 2 && ((c1.t_2) composer).E()) {
                    ((c1.t_2) composer).V();
                } else {
                    A1.d_2 painter = ComposeHelpers.painterResource(
                            R.drawable.ic_icn_feather_diamond_s, composer, 0);
                    String description = s8.a_2.w(composer, R.string.accessibility_audio);
                    ((c1.t_2) composer).b0(-2079281647);
                    // This lookup sits between b0, called with a fixed key, and q(false). The
                    // three calls must stay together in this order.
                    AppColors colors = (AppColors) ((c1.t_2) composer).k(AppTheme.shapeProvider);
                    ((c1.t_2) composer).q(false);
                    // The description string comes from the same resource as the painter lookup
                    // above, and colors.textTertiary is the only value here taken from the theme.
                    TextComposables.Image(painter, description, null, colors.textTertiary, composer, 0, 4);
                }

                return Unit.INSTANCE;
            }

            default -> {
                Composer composer = (Composer) composerArg;

                // Same skip test and drawing steps as the kind 1 branch above.
                if ((((Number) flagsArg).intValue() & 3) == 2 && ((c1.t_2) composer).E()) {
                    ((c1.t_2) composer).V();
                } else {
                    A1.d_2 painter = ComposeHelpers.painterResource(
                            R.drawable.ic_icn_feather_diamond_s, composer, 0);
                    String description = s8.a_2.w(composer, R.string.accessibility_audio);
                    ((c1.t_2) composer).b0(-2079281647);
                    // The group key passed to b0 on the line above matches the one in the kind 1
                    // branch.
                    AppColors colors = (AppColors) ((c1.t_2) composer).k(AppTheme.shapeProvider);
                    ((c1.t_2) composer).q(false);
                    TextComposables.Image(painter, description, null, colors.textTertiary, composer, 0, 4);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
