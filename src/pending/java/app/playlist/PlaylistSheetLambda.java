/*
 * Restartable content lambda shared by two composables. Each constructor fixes type and stores
 * that composable's arguments, and invoke replays the call with the composer it receives. Type 0
 * drives SheetContent and type 1 drives CardWithContent. The fields are reused with different
 * meanings for each type, so the actual class of each stored value depends on which constructor
 * ran.
 */
package app.playlist;

import Fe.Function;
import Fe.Unit;

import Ue.Function0;
import Ue.Function1;
import Ue.Function2;

import c1.Composer;
import c1.ComposerUtils;

import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetKt;

import app.player5.SongCards;

import java.util.List;
import java.util.Map;

import k1.ComposableLambda;

import o1.ModifierCompanion;

import x0.CardContentOptions;

public final class PlaylistSheetLambda implements Function2 {
    public final int type;
    public final Function0 primaryAction;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean firstFlag;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final boolean secondFlag;
    public final Function content;
    /**
     * Before each replay the lowest bit is set and the result goes through updateChangedFlags. For
     * example, stored flags of 6 become 7 before that step.
     */
    public final int changedFlags;
    /**
     * Passed to the callee unchanged as its defaults mask.
     */
    public final int defaultFlags;

    public PlaylistSheetLambda(Function0 function0, ModifierCompanion modifier, CardContentOptions options, boolean z, Function0 function02, Function0 function03, boolean z2, ComposableLambda composableLambda, int i, int i2) {
        this.type = 1;
        this.primaryAction = function0;
        this.firstArg = modifier;
        this.secondArg = options;
        this.firstFlag = z;
        this.secondaryAction = function02;
        this.tertiaryAction = function03;
        this.secondFlag = z2;
        this.content = composableLambda;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public PlaylistSheetLambda(Function0 function0, boolean z, boolean z2, List list, Map map, Function1 function1, Function0 function02, Function0 function03, int i, int i2) {
        this.type = 0;
        this.primaryAction = function0;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstArg = list;
        this.secondArg = map;
        // For type 0, content holds the one-argument callback; for type 1 it holds the composable
        // lambda. invoke casts content to match the type.
        this.content = function1;
        this.secondaryAction = function02;
        this.tertiaryAction = function03;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // Ue.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any type other than 0 takes the card branch, which casts firstArg, secondArg and content
        // to the card's parameter types.
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Function0 function03 = this.tertiaryAction;
                int i = this.defaultFlags;
                AddToPlaylistBottomSheetKt.SheetContent(this.primaryAction, this.firstFlag, this.secondFlag, (List) this.firstArg, (Map) this.secondArg, (Function1) this.content, this.secondaryAction, function03, composer, updatedFlags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.content;
                int i2 = this.defaultFlags;
                SongCards.CardWithContent(this.primaryAction, (ModifierCompanion) this.firstArg, (CardContentOptions) this.secondArg, this.firstFlag, this.secondaryAction, this.tertiaryAction, this.secondFlag, composableLambda, composer2, updatedFlags2, i2);
                return Unit.INSTANCE;
        }
    }
}
