/*
 * Holds the six arguments of one composable call and replays that call when invoked with a
 * Composer and a changed value, then returns Unit. The id picks the composable: workspaces
 * content, workspaces screen, hook clip player, a two-text layout, an editor, the home host, or
 * the notifications screen. Four constructors fill the six slots; three fix the id at 4, 5 or 3,
 * and the generic one takes it as a parameter. Each slot is stored as Object and cast back in
 * invoke, so the slot order a constructor chooses must match exactly the order its case reads.
 */
package app.workspaces.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import app.nav.HomeScreenHost;
import app.nav.HomeViewModel;
import app.notifications.NotificationsLayout;
import app.ui.compose3.ConfigData;
import app.ui.content.ContentSlot;
import app.ui.crop.BottomSheetState;
import app.ui.crop.TransformationInfo;
import app.ui.editor.EditorScreen;
import app.ui.layout.LayoutOptions;
import app.ui.layout.ModifierCompanion;
import app.ui.layout.ScreenModifier;
import app.ui.refresh.RefreshState;
import app.ui.screen.ScreenLayout;
import app.ui.scroll.ListScrollState;
import app.ui.style.ItemStyle;

import com.calvazo.android.common_networking.remote.entities.NotificationsInner;
import com.calvazo.android.ui.screens.create.CreatePromptForm;
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenState;
import com.calvazo.android.ui.screens.home.workspaces.OneArgCallback;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenKt;
import com.calvazo.android.ui.screens.home.workspaces.WorkspacesScreenState;
import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel;
import com.calvazo.android.ui.screens.hooks.clip.HookClipPlayerScreen;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRenderer implements Function2 {
    // Selects which screen is rendered and how the stored arguments are read.
    public final int $r8$classId;
    /**
     * First slot; every case passes it as the composable's first argument.
     */
    public final Object val$className;
    public final Object thirdArg;
    /**
     * Typed as Object because the slot holds a function for most ids but a transformation for id
     * 4.
     */
    public final Object fourthArg;
    /**
     * Fifth slot in the generic constructor, but the second argument for id 5 and the fourth
     * argument for ids 3 and 4.
     */
    public final Object val$clojureArgs;
    public final Object sixthArg;
    /**
     * Second slot in the generic constructor, yet the last argument for ids 4 and 5.
     */
    public final Object secondArg;

    /**
     * Fixes id 4; the slots are filled out of parameter order, and case 4 reads them back as sheet
     * state, modifier, transformation, options, config, then onChange.
     */
    public ScreenContentRenderer(BottomSheetState sheetState, ScreenModifier modifier, TransformationInfo transformation, LayoutOptions options, ConfigData config, Function1 onChange, int i) {
        this.$r8$classId = 4;
        this.val$className = sheetState;
        this.thirdArg = modifier;
        this.fourthArg = transformation;
        this.val$clojureArgs = options;
        this.sixthArg = config;
        this.secondArg = onChange;
    }

    /**
     * Used for ids 0, 1 and 2 and for any id without its own case, and those cases read the six
     * slots in parameter order; the constructor does not check that the id has a case.
     */
    public ScreenContentRenderer(Object first, Object second, Object third, Function fourth, Object fifth, Object sixth, int i, int classId) {
        this.$r8$classId = classId;
        this.val$className = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.val$clojureArgs = fifth;
        this.sixthArg = sixth;
    }

    /**
     * Fixes id 5; the navigation controller goes into the fifth slot and the callback into the
     * second, matching how case 5 reads them.
     */
    public ScreenContentRenderer(HomeViewModel homeViewModel, NavHostController navHostController, Function2 content, Function0 firstAction, Function0 secondAction, Function1 callback, int i) {
        this.$r8$classId = 5;
        this.val$className = homeViewModel;
        this.val$clojureArgs = navHostController;
        this.sixthArg = content;
        this.thirdArg = firstAction;
        this.fourthArg = secondAction;
        this.secondArg = callback;
    }

    /**
     * Fixes id 3; the second text sits in the fifth slot and the second action in the fourth,
     * which case 3 relies on.
     */
    public ScreenContentRenderer(ModifierCompanion modifier, String firstText, Function0 firstAction, String secondText, Function0 secondAction, ContentSlot content, int i) {
        this.$r8$classId = 3;
        this.val$className = modifier;
        this.secondArg = firstText;
        this.thirdArg = firstAction;
        this.val$clojureArgs = secondText;
        this.fourthArg = secondAction;
        this.sixthArg = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int onEvent = this.$r8$classId;
        // Every case casts changed to Number and unboxes it, so a value of any other type throws
        // ClassCastException before the composable is called.
        switch (onEvent) {
            case 0:
                Composer combine = (Composer) composerObject;
                ((Number) changed).intValue();
                // The flags passed on come from updateChangedFlags of a fixed constant per case: 1
                // for most ids, 196609 for id 3 and 49 for id 4.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ListScrollState scrollState = (ListScrollState) this.sixthArg;
                // Id 0 renders the workspaces content from its state, event callback, two actions,
                // refresh state and list scroll state.
                WorkspacesScreenKt.WorkspacesScreenContent((WorkspacesScreenState) this.val$className, (Function1) this.secondArg,
                        (Function0) this.thirdArg, (Function0) this.fourthArg, (RefreshState) this.val$clojureArgs, scrollState, combine, flags);
                return Unit.INSTANCE;
            case 1:
                Composer combine2 = (Composer) composerObject;
                ((Number) changed).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 fifthCallback = (Function0) this.val$clojureArgs;
                Function0 sixthCallback = (Function0) this.sixthArg;
                // Id 1 renders the full workspaces screen from a callback, a prompt form and four
                // actions.
                WorkspacesScreenKt.WorkspacesScreen((OneArgCallback) this.val$className, (CreatePromptForm) this.secondArg,
                        (Function0) this.thirdArg, (Function0) this.fourthArg, fifthCallback, sixthCallback, combine2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer compose = (Composer) composerObject;
                ((Number) changed).intValue();
                int clipFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ClipPlayerViewModel clipViewModel = (ClipPlayerViewModel) this.val$className;
                Function1 clipCallback = (Function1) this.val$clojureArgs;
                Function2 clipContent = (Function2) this.sixthArg;
                // Id 2 renders the hook clip player from its view model, four callbacks and a
                // content slot.
                HookClipPlayerScreen.HookClipPlayer(clipViewModel, (Function1) this.secondArg, (Function1) this.thirdArg,
                        (Function1) this.fourthArg, clipCallback, clipContent, compose, clipFlags);
                return Unit.INSTANCE;
            case 3:
                Composer combine3 = (Composer) composerObject;
                ((Number) changed).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(196609);
                ContentSlot content = (ContentSlot) this.sixthArg;
                // Id 3 takes each text just before the action it is paired with, which is why the
                // texts and actions alternate across the slots.
                ScreenLayout.Layout((ModifierCompanion) this.val$className, (String) this.secondArg, (Function0) this.thirdArg,
                        (String) this.val$clojureArgs, (Function0) this.fourthArg, content, combine3, flags3);
                return Unit.INSTANCE;
            case 4:
                Composer combine4 = (Composer) composerObject;
                ((Number) changed).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(49);
                BottomSheetState sheetState = (BottomSheetState) this.val$className;
                ConfigData config = (ConfigData) this.sixthArg;
                Function1 onChange = (Function1) this.secondArg;
                // Id 4 renders the editor, with the composer and flags always as the last two
                // arguments, as in every case.
                EditorScreen.Editor(sheetState, (ScreenModifier) this.thirdArg, (TransformationInfo) this.fourthArg,
                        (LayoutOptions) this.val$clojureArgs, config, onChange, combine4, flags4);
                return Unit.INSTANCE;
            case 5:
                Composer combine5 = (Composer) composerObject;
                ((Number) changed).intValue();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 hostAction = (Function0) this.fourthArg;
                Function1 hostCallback = (Function1) this.secondArg;
                // Id 5 renders the home host from its view model, navigation controller, a content
                // slot, two actions and a callback.
                HomeScreenHost.HomeHost((HomeViewModel) this.val$className, (NavHostController) this.val$clojureArgs,
                        (Function2) this.sixthArg, (Function0) this.thirdArg, hostAction, hostCallback, combine5, flags5);
                return Unit.INSTANCE;
            default:
                // Any id without a case, including negative ones, renders the notifications
                // screen, so a wrong id shows that screen or fails a cast rather than being
                // rejected.
                Composer combine6 = (Composer) composerObject;
                ((Number) changed).intValue();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(1);
                ItemStyle itemStyle = (ItemStyle) this.val$clojureArgs;
                NotificationsInner notification = (NotificationsInner) this.sixthArg;
                NotificationsLayout.NotificationsScreen((NotificationsScreenState) this.val$className, (Function1) this.secondArg,
                        (ScreenModifier) this.thirdArg, (Function1) this.fourthArg, itemStyle, notification, combine6, flags6);
                return Unit.INSTANCE;
        }
    }
}
