/*
 * Packs the arguments of one of three composable calls into generic fields, so the call can be
 * replayed as a function of composer and flags. What each field means depends on kind. The first
 * constructor takes kind from its caller, while the second always sets kind 1 and stores the
 * arguments for t6.k.b. invoke casts the fields back to the parameter types of that call, so
 * fields filled for one kind but read under another throw ClassCastException.
 */
package app.audio.create;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.calvazo.android.ui.screens.create.audio.CreateAudioComposables;
import com.calvazo.android.ui.screens.create.audio.CreateAudioState;

import menu.ActionMenu;
import menustate.MenuState;

import o0.l0_2;

// Renders the uploading state (kind 0), an image (kind 1) or the action menu (any other kind).
public final class AudioStateRenderer implements Function2 {

    /**
     * For kind 1 this holds the url string rather than a callback; for the other kinds it holds a
     * Function0.
     */
    public final Object onAction;
    public final int changed;
    /**
     * Kind 1 stores the corners function here, kind 0 the close callback, and the menu kind a
     * sixth Function0.
     */
    public final Function state;
    public final int changed1;
    /**
     * Holds the main subject: the uploading state for kind 0, a u6.a_2 for kind 1, and a MenuState
     * for any other kind.
     */
    public final Object target;
    public final Object modifier;
    public final Object handler;
    public final Object handler1;
    public final Object handler2;
    public final int kind;

    /**
     * The caller picks kind, and every field must already hold the type that the matching branch
     * of invoke casts to.
     */
    public AudioStateRenderer(Object target, Function0 onAction, Object modifier, Object handler,
                             Object handler1, Object handler2, Function state,
                             int changed, int changed1, int kind) {
        this.kind = kind;
        this.target = target;
        this.onAction = onAction;
        this.modifier = modifier;
        this.handler = handler;
        this.handler1 = handler1;
        this.handler2 = handler2;
        this.state = state;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Always sets kind 1, storing corners in state and placing background, builder and alignment
     * into handler, handler1 and handler2 in that order.
     */
    public AudioStateRenderer(u6.a_2 style, String url, Modifier modifier, Function1 corners,
                             Function1 background, Alignment builder, L1.r alignment,
                             int changed, int changed1) {
        this.kind = 1;
        this.target = style;
        this.onAction = url;
        this.modifier = modifier;
        this.state = corners;
        this.handler = background;
        this.handler1 = builder;
        this.handler2 = alignment;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 1 -> {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Kind 1 ORs the low bit into changed before c1.b_2.F and also converts changed1,
                // so changed 8 reaches F as 9.
                int updatedChanged = c1.b_2.F(this.changed | 1);
                int updatedChanged1 = c1.b_2.F(this.changed1);
                t6.k.b((u6.a_2) this.target,
                        (String) this.onAction,
                        (Modifier) this.modifier,
                        (Function1) this.state,
                        (Function1) this.handler,
                        (Alignment) this.handler1,
                        (L1.r) this.handler2,
                        composer,
                        updatedChanged,
                        updatedChanged1);
                return Unit.INSTANCE;
            }
            case 0 -> {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updatedChanged = c1.b_2.F(this.changed | 1);
                Function1 onClose = (Function1) this.state;
                // Kind 0 converts only changed and passes changed1 on unconverted as the last
                // argument.
                int defaultFlags = this.changed1;
                CreateAudioState.Uploading state = (CreateAudioState.Uploading) this.target;
                CreateAudioComposables.UploadingContent(state,
                        (Function0) this.onAction,
                        (Modifier) this.modifier,
                        (l0_2) this.handler,
                        (o0.j_2) this.handler1,
                        (B6.a_2) this.handler2,
                        onClose,
                        composer,
                        updatedChanged,
                        defaultFlags);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The menu branch also converts only changed. It then passes changed1 as given,
                // together with six Function0 callbacks taken from the generic fields.
                int stateFlags = c1.b_2.F(this.changed | 1);
                ActionMenu.Content((MenuState) this.target,
                        (Function0) this.onAction,
                        (Function0) this.modifier,
                        (Function0) this.handler,
                        (Function0) this.handler1,
                        (Function0) this.handler2,
                        (Function0) this.state,
                        composer,
                        stateFlags,
                        this.changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
