/*
 * Stores the arguments for one of three targets (ComposeUtilsKt.AvatarRow, LibrarySearchScreen or
 * ActionRunnerKt.runPlayerAction) in shared Object fields. On invoke it picks the target by kind
 * and casts the fields back. Each constructor sets kind itself, so the field contents always match
 * the branch that reads them. Every branch passes flags OR 1 through b_2.F and passes scale as
 * stored, and the second invoke argument is not read.
 */
package app.compose.content;

import Fe.H_2;
import Ue.a_2;
import Ue.k;
import Ue.n_2;
import app.actions.ActionRunnerKt;
import app.player.PlayerOptions;
import app.player4.PlayerStateSync;
import app.ui.compose.ComposeUtilsKt;
import c1.b_2;
import c1.o_2;
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchScreenKt;
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel;
import o1.u_2;

import java.util.List;

public final class DispatchContent implements n_2 {
    // kind: 0 = avatar row, 1 = library search, 2 = player action
    public final Object list;
    /**
     * onSelect and onDismiss hold a_2 values in all three variants, while list, content, extra and
     * label change type with kind.
     */
    public final a_2 onSelect;
    public final Object extra;
    public final Object label;
    public final Object content;
    public final a_2 onDismiss;
    public final int kind;
    public final int flags;
    public final int scale;

    // Avatar row constructor
    public DispatchContent(List list, a_2 onSelect, a_2 onDismiss,
            n_2 content, String label, n_2 extra, int flags, int scale) {
        // The list, both n_2 values and the label string go back to AvatarRow in the order list,
        // onSelect, onDismiss, content, label, extra.
        this.kind = 0;
        this.list = list;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.content = content;
        this.label = label;
        this.extra = extra;
        this.flags = flags;
        this.scale = scale;
    }

    // Library search constructor
    public DispatchContent(LibrarySearchViewModel viewModel, a_2 onSelect,
            k extra, k label, n_2 content,
            a_2 onDismiss, int flags, int scale) {
        // The view model goes into list and the two k callbacks go into extra and label. Case 1
        // casts them back from those same fields.
        this.kind = 1;
        this.list = viewModel;
        this.onSelect = onSelect;
        this.extra = extra;
        this.label = label;
        this.content = content;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.scale = scale;
    }

    // Player action constructor
    public DispatchContent(PlayerStateSync sync, a_2 onSelect, a_2 onDismiss,
            u_2 modifier, u_2 modifier2, PlayerOptions options,
            int flags, int scale) {
        // Both modifiers reuse content and extra, and PlayerOptions reuses label. Storing other
        // types in these slots would make the casts in the default branch throw
        // ClassCastException.
        this.kind = 2;
        this.list = sync;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.content = modifier;
        this.extra = modifier2;
        this.label = options;
        this.flags = flags;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final o_2 composer = (o_2) composerArg;
        // Bit 1 is forced on in every branch; for example, stored flags of 0 become 1 before
        // b_2.F.
        final int i = this.flags;
        final int scaleFlags = this.scale;
        switch (this.kind) {
            case 0 -> {
                ComposeUtilsKt.AvatarRow(
                        (List) this.list,
                        this.onSelect,
                        this.onDismiss,
                        (n_2) this.content,
                        (String) this.label,
                        (n_2) this.extra,
                        composer,
                        b_2.F(i | 1),
                        scaleFlags);
            }
            case 1 -> {
                LibrarySearchScreenKt.LibrarySearchScreen(
                        (LibrarySearchViewModel) this.list,
                        this.onSelect,
                        (k) this.extra,
                        (k) this.label,
                        (n_2) this.content,
                        this.onDismiss,
                        composer,
                        b_2.F(i | 1),
                        scaleFlags);
            }
            // Any kind other than 0 or 1 lands here; only the third constructor produces such a
            // kind, namely 2.
            default -> {
                ActionRunnerKt.runPlayerAction(
                        (PlayerStateSync) this.list,
                        this.onSelect,
                        this.onDismiss,
                        (u_2) this.content,
                        (u_2) this.extra,
                        (PlayerOptions) this.label,
                        composer,
                        b_2.F(i | 1),
                        scaleFlags);
            }
        }
        return H_2.a;
    }
}
