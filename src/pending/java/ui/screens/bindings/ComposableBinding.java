/*
 * Runs a restart lambda for a set of composables. Each instance stores a kind and a Modifier. When
 * invoked, it takes the Composer from its first argument and uses kind to pick one composable,
 * which it calls with the Modifier, that Composer and a changed value. The changed value comes
 * from a constant set per case, not from the constructor or from invoke's second argument. Each
 * path returns Unit, which satisfies Function2's Object result.
 */
package ui.screens.bindings;

import androidx.datastore.preferences.protobuf.j0_2;

import app.ui.compose.ComposeUtilsKt;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetContentKt;
import com.calvazo.android.ui.screens.home.profile.user_hooks.UserHooksComposablesKt;

import compose.runtime.Composer;
import compose.runtime.ComposerUtils;
import compose.ui.Modifier;

import functions.Function2;

import helpers.ComposeHelpers;

import lang.Unit;

import ui.banner.BannerComposables;
import ui.base.BaseComposables;
import ui.editor.EditorComposables;
import ui.loading.LoadingComposables;
import ui.media.MediaComposables;

public final class ComposableBinding implements Function2 {
    // Selects which composable invoke() restarts
    public final int kind;
    /**
     * Holds the Modifier passed to the selected composable; the Composer is not stored here and
     * arrives as invoke's first argument.
     */
    public final Modifier composer;

    public ComposableBinding(Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.composer = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        // Only p0 is read; a caller passing anything other than a Composer fails here with
        // ClassCastException.
        Composer currentComposer = (Composer) p0;
        // Kinds 0 through 12 each map to one composable. Any other value, for example 13 or -1,
        // falls to default and calls UserHooksEmptyContent.
        switch (kind) {
            case 0:
                {
                    // Most kinds pass the constant 1 to updateChangedFlags.
                    int changed = ComposerUtils.updateChangedFlags(1);
                    d2_2.d(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    BannerComposables.Banner(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    ComposeUtilsKt.SectionDivider(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    MediaComposables.MediaPreview(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kinds 4, 6 and 7 pass the constant 7 instead of 1.
                    int changed = ComposerUtils.updateChangedFlags(7);
                    CommentsBottomSheetContentKt.CommentsBottomSheetContent(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    j0_2.g(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int changed = ComposerUtils.updateChangedFlags(7);
                    LoadingComposables.LoadingIndicator(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int changed = ComposerUtils.updateChangedFlags(7);
                    EditorComposables.EditorToolbar(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    EditorComposables.EditorHeader(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    A1_2.h(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    H1_2.e(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    ComposeHelpers.Placeholder(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    BaseComposables.EmptyState(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = ComposerUtils.updateChangedFlags(1);
                    // Reached for every kind outside 0 to 12, so a mistyped kind silently shows
                    // this content instead of failing.
                    UserHooksComposablesKt.UserHooksEmptyContent(composer, currentComposer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
