/*
 * Captures the arguments of one of three screen-level composables (a track preview, the audio
 * creation screen or the library screen content) so they can be invoked later with a Composer.
 * kind, fixed by the constructor used, selects the call in invoke(). Most fields are shared slots:
 * state, onAction, onPause, onSeek, onLike, onShare, onMore, onClose and player hold different
 * types for each kind. For the preview, most of them hold Strings. Each branch casts the slots
 * back to what its constructor stored, so a change to one constructor's assignments must be
 * matched in the same branch of invoke().
 */
package app.ui.widgets;

import app.ui.common.UiComponents;

import kotlin.Unit;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.calvazo.android.ui.screens.create.audio.CreateAudioComposables;
import com.calvazo.android.ui.screens.create.audio.CreateAudioState;
import com.calvazo.android.ui.screens.home.library.LibraryScreenKt;
import com.calvazo.android.ui.screens.home.library.LibraryScreenState;

import o1.r;

import pf.j_2;

import effects.ProfilePhotoEffectCollector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final Function0 onPlay;
    public final Function0 onSkip;
    public final Object state;
    public final Object onAction;
    public final Object onPause;
    public final Object onSeek;
    public final Object onLike;
    public final Object onShare;
    public final Object onMore;
    public final Object onClose;
    public final Object player;
    public final int flags;
    public final int count;
    // Selects which composable invoke() renders.
    public final int kind;

    /**
     * Kind 1: the j_2 events go into onAction, the Function1 into onPause, and the
     * ProfilePhotoEffectCollector into player.
     */
    public ScreenLambda(CreateAudioState state, j_2 events, Function0 onPlay, Function1 onPause, Function0 onSkip, Function0 onSeek, Function0 onLike, Function0 onShare, Function0 onMore, Function0 onClose, ProfilePhotoEffectCollector collector, int flags, int count) {
        this.kind = 1;
        this.state = state;
        this.onAction = events;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSkip = onSkip;
        this.onSeek = onSeek;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onMore = onMore;
        this.onClose = onClose;
        this.player = collector;
        this.flags = flags;
        this.count = count;
    }

    /**
     * Kind 0: the Modifier goes into state, the five texts into onAction, onPause, onSeek, onLike
     * and onShare, the Integer into onClose, the extra text into onMore and the ExoPlayer into
     * player. The trailing changed value is not kept.
     */
    public ScreenLambda(Modifier modifier, String firstText, String secondText, String thirdText, String fourthText, String fifthText, int flags, int count, Integer closeValue, String moreText, ExoPlayer exoPlayer, Function0 onPlay, Function0 onSkip, int changed) {
        this.kind = 0;
        this.state = modifier;
        this.onAction = firstText;
        this.onPause = secondText;
        this.onSeek = thirdText;
        this.onLike = fourthText;
        this.onShare = fifthText;
        this.flags = flags;
        this.count = count;
        this.onClose = closeValue;
        this.onMore = moreText;
        this.player = exoPlayer;
        this.onPlay = onPlay;
        this.onSkip = onSkip;
    }

    /**
     * Kind 2: the Function1 goes into onAction, the j_2 events into onPause, and the extra
     * Function0 into player. flags and count are stored as given.
     */
    public ScreenLambda(LibraryScreenState state, Function1 onAction, j_2 events, Function0 onPlay, Function0 onSkip, Function0 onSeek, Function1 onLike, Function2 onShare, Function1 onMore, Function0 onClose, Function0 onPlayerAction, int flags, int count) {
        this.kind = 2;
        this.state = state;
        this.onAction = onAction;
        this.onPause = events;
        this.onPlay = onPlay;
        this.onSkip = onSkip;
        this.onSeek = onSeek;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onMore = onMore;
        this.onClose = onClose;
        this.player = onPlayerAction;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int currentKind = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) changed;
        switch (currentKind) {
            case 0:
                num.intValue();
                // The preview receives a fixed F(1) as its flags, while the stored flags and count
                // are passed as ordinary arguments.
                UiComponents.trackPreview((Modifier) this.state, (String) this.onAction, (String) this.onPause, (String) this.onSeek, (String) this.onLike, (String) this.onShare, this.flags, this.count, (Integer) this.onClose, (String) this.onMore, (ExoPlayer) this.player, this.onPlay, this.onSkip, composer, c1.b_2.F(1));
                break;
            case 1:
                num.intValue();
                // Only the first flags word gets its low bit set, and count goes through F
                // unchanged: flags 8 becomes F(9), while count 8 stays F(8).
                int updatedFlags = c1.b_2.F(this.flags | 1);
                int updatedCount = c1.b_2.F(this.count);
                // The modifier argument here is the constant r.b, not a stored value.
                CreateAudioComposables.AudioCreateScreen((CreateAudioState) this.state, (j_2) this.onAction, this.onPlay, (Function1) this.onPause, this.onSkip, (Function0) this.onSeek, (Function0) this.onLike, (Function0) this.onShare, (Function0) this.onMore, (Function0) this.onClose, (ProfilePhotoEffectCollector) this.player, r.b, composer, updatedFlags, updatedCount);
                break;
            default:
                num.intValue();
                // Library branch: the low bit is set on flags, and count is passed as-is, without
                // F.
                LibraryScreenKt.LibraryScreenContent((LibraryScreenState) this.state, (Function1) this.onAction, (j_2) this.onPause, this.onPlay, this.onSkip, (Function0) this.onSeek, (Function1) this.onLike, (Function2) this.onShare, (Function1) this.onMore, (Function0) this.onClose, (Function0) this.player, composer, c1.b_2.F(this.flags | 1), this.count);
                break;
        }
        return Unit.INSTANCE;
    }
}
