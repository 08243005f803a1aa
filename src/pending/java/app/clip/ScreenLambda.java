/*
 * Restart lambda that re-invokes one of two composables with the arguments captured at
 * construction. The constructor used fixes kind, and the three Object fields are shared slots
 * whose meaning depends on kind: for the header they hold the SongListData, LibraryActions and
 * LocalHookData, for the control button the click action, Modifier and content. invoke casts each
 * slot back to the type its branch expects, so constructor and branch must agree.
 */
package app.clip;

import app.dispatch.Comparisons;
import app.hooks.LocalHookData;
import app.songlist.SongListData;
import base.Unit;
import composable.ComposableLambda;
import functions.Function0;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.Modifier;
import widgets.Controls;

public final class ScreenLambda implements Function2 {

    // 0 restarts the song list header, 1 restarts the control button
    public final int kind;

    public final Object first;

    public final Object second;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Object third;

    public final int changed;

    public final int defaults;

    /**
     * Sets kind 1, which invoke handles in its default branch and passes to
     * Controls.controlButton.
     */
    public ScreenLambda(Function0 onClick, Modifier modifier, boolean firstFlag, boolean secondFlag, ComposableLambda content, int changed, int defaults) {
        this.kind = 1;
        this.first = onClick;
        this.second = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets kind 0; here second holds LibraryActions and third holds LocalHookData.
     */
    public ScreenLambda(SongListData header, boolean firstFlag, boolean secondFlag, LibraryActions libraryActions, LocalHookData localHookData, int changed, int defaults) {
        this.kind = 0;
        this.first = header;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.second = libraryActions;
        this.third = localHookData;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets the lowest bit of the stored changed flags before handing them to
                // ComposerUtils.updateChangedFlags; for example a stored 6 becomes 7, and a stored
                // 7 stays 7.
                int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                SongListData header = (SongListData) this.first;
                LibraryActions libraryActions = (LibraryActions) this.second;
                LocalHookData localHookData = (LocalHookData) this.third;
                // The defaults mask is forwarded unchanged, as captured at construction.
                Comparisons.songListHeader(header, this.firstFlag, this.secondFlag, libraryActions, localHookData, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same derivation as the header branch: the stored changed value with bit 0 set,
                // then passed through updateChangedFlags.
                int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
                boolean firstFlag = this.firstFlag;
                boolean secondFlag = this.secondFlag;
                ComposableLambda content = (ComposableLambda) this.third;
                int defaults = this.defaults;
                Function0 songHeaderFragment = (Function0) this.first;
                Modifier modifier = (Modifier) this.second;
                Controls.controlButton(songHeaderFragment, modifier, firstFlag, secondFlag, content, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
