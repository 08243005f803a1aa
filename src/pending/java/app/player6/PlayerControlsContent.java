/*
 * Stored call to ComposeUtilsKt.ActionChip with thirteen captured values; invoke replays the
 * eleven content arguments in constructor order, then the composer, the converted width and the
 * unchanged height. session is typed as o1.u_2, while artwork and background are v1.u_2, a
 * different type.
 */
package app.player6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o1.u_2;

public final class PlayerControlsContent implements Function2 {
    public final u_2 session;
    public final int position;
    public final String title;
    public final boolean isPlaying;
    public final Function0 onTap;
    public final v1.u_2 artwork;
    public final boolean showControls;
    public final boolean showProgress;
    public final v1.u_2 background;
    public final boolean isMuted;
    public final boolean isLooping;
    /**
     * width and height are flag ints for the call, not sizes, and only width passes through
     * updateChangedFlags.
     */
    public final int width;
    public final int height;

    public PlayerControlsContent(u_2 modifier, int i, String str, boolean z, Function0 function0, v1.u_2 artworkColor, boolean z2, boolean z3, v1.u_2 backgroundColor, boolean z4, boolean z5, int i2, int i3) {
        this.session = modifier;
        this.position = i;
        this.title = str;
        this.isPlaying = z;
        this.onTap = function0;
        this.artwork = artworkColor;
        this.showControls = z2;
        this.showProgress = z3;
        this.background = backgroundColor;
        this.isMuted = z4;
        this.isLooping = z5;
        this.width = i2;
        this.height = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of width is set before conversion, e.g. 0 becomes 1; the preceding Integer cast
        // throws on any other kind of second argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
        ComposeUtilsKt.ActionChip(this.session, this.position, this.title, this.isPlaying, this.onTap, this.artwork, this.showControls, this.showProgress, this.background, this.isMuted, this.isLooping, composer, updateChangedFlags, this.height);
        return Unit.INSTANCE;
    }
}
