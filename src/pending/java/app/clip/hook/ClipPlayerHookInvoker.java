/*
 * Packages every input of HookClipPlayerScreen.showBottomSheet into one two-argument function, so
 * the sheet can be drawn from a place that passes only a composer. The constructor captures the
 * session data, sheet state, view model, hook and scope objects, five callbacks and the r value
 * once. Each invoke casts its first argument to c1.o_2 and forwards the captured values along with
 * it, so every call draws with identical inputs until a new instance is built.
 */
package app.clip.hook;

import X0.H2_2;

import app.hooks.LocalHookData;

import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel;
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mf.B_2;

import o1.r;

public final class ClipPlayerHookInvoker implements Function2 {
    public final LocalHookData session;
    public final ClipPlayerSheetState sheetState;
    public final ClipPlayerViewModel viewModel;
    public final H2_2 hookState;
    public final B_2 scope;
    public final Function0 onAction;
    public final Function1 onSeek;
    public final Function1 onShare;
    public final Function1 onClose;
    public final Function2 onEvent;
    public final r uiState;

    public ClipPlayerHookInvoker(
            LocalHookData localHookData, ClipPlayerSheetState clipPlayerSheetState,
            ClipPlayerViewModel clipPlayerViewModel, H2_2 dialogActionState,
            B_2 coroutineScope, Function0 function0, Function1 function1,
            Function1 function12, Function1 function13, Function2 function2,
            r modifierCompanion, int i) {
        this.session = localHookData;
        this.sheetState = clipPlayerSheetState;
        this.viewModel = clipPlayerViewModel;
        this.hookState = dialogActionState;
        this.scope = coroutineScope;
        this.onAction = function0;
        this.onSeek = function1;
        this.onShare = function12;
        this.onClose = function13;
        this.onEvent = function2;
        this.uiState = modifierCompanion;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        c1.o_2 composer = (c1.o_2) obj;
        int changedFlags = c1.b_2.F(3073);
        // Argument order must match showBottomSheet's parameters; onSeek, onShare and onClose
        // share the Function1 type, so swapping them still compiles but routes the callbacks to
        // the wrong actions.
        HookClipPlayerScreen.showBottomSheet(this.session, this.sheetState, this.viewModel,
                this.hookState, this.scope, this.onAction, this.onSeek, this.onShare, this.onClose,
                this.onEvent, this.uiState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
