/*
 * Holds the selection flag, five a_2 values and a flags int captured at construction. On invoke it
 * replays them into UiUtilsKt.ActionButtons, with the first invoke argument cast to the composer;
 * the second argument is ignored.
 */
package app.layout.constraints;

import Fe.H_2;

import Ue.a_2;
import Ue.n_2;

import app.common.UiUtilsKt;

import c1.o_2;

// Restartable call of the action button row with its captured arguments
public final class ActionRowContent implements n_2 {
    public final boolean selected;
    public final a_2 likeContent;
    public final a_2 dislikeContent;
    public final a_2 shareContent;
    public final a_2 moreContent;
    public final a_2 closeContent;
    public final int changedFlags;

    public ActionRowContent(boolean z, a_2 function0, a_2 function02, a_2 function03, a_2 function04, a_2 function05, int i) {
        this.selected = z;
        this.likeContent = function0;
        this.dislikeContent = function02;
        this.shareContent = function03;
        this.moreContent = function04;
        this.closeContent = function05;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        o_2 composer = (o_2) o;
        // The lowest bit of the stored flags is forced on before c1.b_2.F, so 4 becomes 5. The
        // result is the last argument to ActionButtons.
        int intFlags = c1.b_2.F(changedFlags | 1);
        boolean z = selected;
        a_2 function0 = likeContent;
        a_2 function02 = dislikeContent;
        a_2 function03 = shareContent;
        a_2 function04 = moreContent;
        a_2 function05 = closeContent;
        // The fields go in the order they were captured; the composer comes second to last.
        UiUtilsKt.ActionButtons(z, function0, function02, function03, function04, function05, composer, intFlags);
        return H_2.a;
    }
}
