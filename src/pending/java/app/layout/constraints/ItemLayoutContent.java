/*
 * Captures every argument of an entry card call together with three flag ints. On invoke it
 * replays them into UiUtilsKt.EntryCard, with the first invoke argument cast to the composer; the
 * second argument is ignored.
 */
package app.layout.constraints;

import Fe.H_2;

import Ue.a_2;
import Ue.n_2;

import app.common.UiUtilsKt;

import time.Duration2;

import app.reaction.Reaction2;

import c1.o_2;

import o1.u_2;

// Restartable call of the entry card with its captured arguments and flags
public final class ItemLayoutContent implements n_2 {
    public final u_2 modifier;
    public final String title;
    public final String subtitle;
    public final String description;
    public final Duration2 titleStyle;
    public final Duration2 textStyle;
    public final boolean enabled;
    public final a_2 onClick;
    public final Reaction2 reaction;
    public final a_2 leadingContent;
    public final a_2 trailingContent;
    public final a_2 supportingContent;
    public final a_2 overlayContent;
    public final a_2 footerContent;
    public final a_2 badgeContent;
    public final a_2 extraContent;
    /**
     * The three ints are passed last. Flags gets its lowest bit set and goes through c1.b_2.F,
     * modifierFlags goes through F unchanged, and changedFlags is passed as is.
     */
    public final int flags;
    public final int modifierFlags;
    public final int changedFlags;
    public ItemLayoutContent(u_2 modifier, String str, String str2, String str3, Duration2 entryCardStyle, Duration2 entryCardTextStyle, boolean z, a_2 function0, Reaction2 reaction, a_2 function02, a_2 function03, a_2 function04, a_2 function05, a_2 function06, a_2 function07, a_2 function08, int i, int i2, int i3) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.titleStyle = entryCardStyle;
        this.textStyle = entryCardTextStyle;
        this.enabled = z;
        this.onClick = function0;
        this.reaction = reaction;
        this.leadingContent = function02;
        this.trailingContent = function03;
        this.supportingContent = function04;
        this.overlayContent = function05;
        this.footerContent = function06;
        this.badgeContent = function07;
        this.extraContent = function08;
        this.flags = i;
        this.modifierFlags = i2;
        this.changedFlags = i3;
    }
    @Override
    public final Object invoke(Object o, Object o2) {
        o_2 composer = (o_2) o;
        // Only this value gets bit 1 forced on; for example, flags 0x10 becomes 0x11 before F.
        int intFlags = c1.b_2.F(flags | 1);
        int flagsModifier = c1.b_2.F(modifierFlags);
        int i = changedFlags;
        a_2 extraContent = this.extraContent;
        u_2 modifier = this.modifier;
        String title = this.title;
        String subtitle = this.subtitle;
        String description = this.description;
        boolean enabled = this.enabled;
        a_2 leadingContent = this.leadingContent;
        a_2 supportingContent = this.supportingContent;
        a_2 overlayContent = this.overlayContent;
        a_2 footerContent = this.footerContent;
        a_2 badgeContent = this.badgeContent;
        Duration2 entryCardStyle = this.titleStyle;
        // The order must match EntryCard's parameters. Title, subtitle and description go second
        // to fourth, the two Duration2 fields fifth and sixth, and reaction ninth. The trailing
        // content comes straight from its field, not from a local.
        UiUtilsKt.EntryCard(modifier, title, subtitle, description, entryCardStyle, this.textStyle, enabled, this.onClick, reaction, leadingContent, trailingContent, supportingContent, overlayContent, footerContent, badgeContent, extraContent, composer, intFlags, flagsModifier, i);
        // The shared H_2.a is returned after every call.
        return H_2.a;
    }
}
