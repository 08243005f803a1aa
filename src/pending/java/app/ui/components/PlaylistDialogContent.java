/*
 * Stores six untyped slots, an int flags value and a variant. On invoke with a Composer, it makes
 * one of six composable calls, casting the slots to the types that call needs. Each typed
 * constructor fixes the variant and where each argument goes. The general constructor accepts any
 * variant and stores the six objects in order, so its caller alone must make them fit that
 * branch's casts. A mismatch shows up as ClassCastException only when invoke runs.
 */
package app.ui.components;

import core.Unit;

import app.ui2.ActionIconLambda;

import app.ui2.ActionTextLambda;

import material.BooleanStateSource;

import app.common.UiUtilsKt;

import ui.Modifier;

import ui.ModifierCompanion;

import common.ActionButton;

import composables.ComposableLambda;

import painting.Painter;

import lists.ListState;

import functions.Function0;

import functions.Function1;

import functions.Function2;

import runtime.Composer;

import runtime.ComposerUtils;

import app.hooks.LocalHookData;

import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetKt;

import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel;

import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenKt;

import com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel;

import layouts.ScreenLayout;

public final class PlaylistDialogContent implements Function2 {

    /**
     * Picks the branch in invoke. Variants 0, 3 and anything above 4 can only be built through the
     * general constructor.
     */
    public final int variant;

    /**
     * The slot names do not follow argument order, because each branch reads the slots in its own
     * order. The sheet branch, for example, passes third, fourth, second, fifth, sixth and then
     * first.
     */
    public final Object third;

    public final Object fourth;

    public final Object second;

    public final Object fifth;

    public final Object sixth;

    public final Object first;

    /**
     * Variants 1, 2 and 4 pass this as a separate argument, while 0, 3 and the default fold it
     * into the normalized change mask.
     */
    public final int flags;

    /**
     * Builds variant 1, the add-to-playlist sheet. The second-to-last argument is dropped.
     */
    public PlaylistDialogContent(AddToPlaylistBottomSheetViewModel viewModel, String title, Function0 onDismiss, Function2 content, BooleanStateSource sheetState, LocalHookData hookData, int ignored, int flags) {
        this.variant = 1;
        this.third = viewModel;
        this.fourth = title;
        this.second = onDismiss;
        this.fifth = content;
        this.sixth = sheetState;
        this.first = hookData;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                    // Variant 0 expects hook data in first and a no-argument action in each of the
                    // other five slots.
                    ScreenLayout.actionsRow((LocalHookData) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth,
                            (Function0) this.sixth, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = ComposerUtils.updateChangedFlags(1);
                    LocalHookData hookData = (LocalHookData) this.first;
                    int flags = this.flags;
                    AddToPlaylistBottomSheetKt.AddToPlaylistBottomSheet((AddToPlaylistBottomSheetViewModel) this.third, (String) this.fourth, (Function0) this.second,
                            (Function2) this.fifth, (BooleanStateSource) this.sixth, hookData, composer, changedFlags, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = ComposerUtils.updateChangedFlags(1);
                    int flags = this.flags;
                    Function0 onClick = (Function0) this.second;
                    ActionButton.actionButton((ModifierCompanion) this.first, (String) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth, flags, onClick, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // This branch sets the low bit after normalizing, while the other branches
                    // that fold in flags set it before.
                    int changedFlags = ComposerUtils.updateChangedFlags(this.flags) | 1;
                    ((ComposableLambda) this.first).invoke(this.second, this.third, this.fourth, this.fifth, this.sixth, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = ComposerUtils.updateChangedFlags(1);
                    ListState listState = (ListState) this.third;
                    Function2 content = (Function2) this.sixth;
                    int flags = this.flags;
                    NotificationsScreenKt.NotificationsScreen((NotificationsViewModel) this.first, listState, (Function1) this.fourth, (Function1) this.fifth,
                            (Function0) this.second, content, composer, changedFlags, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                    ActionIconLambda actionIcon = (ActionIconLambda) this.fifth;
                    ActionTextLambda actionText = (ActionTextLambda) this.sixth;
                    // The default branch expects a string in first, a one-argument handler in
                    // second, then a modifier, a painter, an icon lambda and a text lambda.
                    UiUtilsKt.TextInputField((String) this.first, (Function1) this.second, (Modifier) this.third, (Painter) this.fourth, actionIcon, actionText, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds variant 4. The view model goes in first, the back action in second and the content in
     * sixth.
     */
    public PlaylistDialogContent(NotificationsViewModel notificationsViewModel, ListState listState, Function1 onOpen, Function1 onAction, Function0 onBack, Function2 content, int ignored, int flags) {
        this.variant = 4;
        this.first = notificationsViewModel;
        this.third = listState;
        this.fourth = onOpen;
        this.fifth = onAction;
        this.second = onBack;
        this.sixth = content;
        this.flags = flags;
    }

    /**
     * Stores the slots in field order with an explicit variant, which is the only way to build
     * variants 0, 3 and 5 or above.
     */
    public PlaylistDialogContent(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Builds variant 2. onClick goes in second and the four strings fill third through sixth, in
     * the order the action-button branch reads them.
     */
    public PlaylistDialogContent(ModifierCompanion modifier, String title, String subtitle, String label, String detail, int flags, Function0 onClick, int ignored) {
        this.variant = 2;
        this.first = modifier;
        this.third = title;
        this.fourth = subtitle;
        this.fifth = label;
        this.sixth = detail;
        this.flags = flags;
        this.second = onClick;
    }
}
