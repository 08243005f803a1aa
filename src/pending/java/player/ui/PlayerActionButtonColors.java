/*
 * Holds the four colors of a player action button as long values: container and content, each for
 * the selected and unselected state. Equality, hashing and toString are all built on Color2
 * helpers. Default provides a palette-based set for callers that pass none.
 */
package player.ui;

import app.theme.ColorPalette;

import app.di.CommonHelpers;

import strings.StringFormatter;

import graphics.Color2;

import com.revenuecat.purchases.ui.revenuecatui.components.a_2;

public final class PlayerActionButtonColors {
    /**
     * The unselected container is color11 run through Color2.copy with 0.4f. The other three
     * colors are palette entries used as they are.
     */
    public static final PlayerActionButtonColors Default = new PlayerActionButtonColors(ColorPalette.color01, Color2.copy(0.4f, ColorPalette.color11), ColorPalette.color06, ColorPalette.color16);
    public final long selectedContainer;
    public final long unselectedContainer;
    public final long selectedContent;
    public final long unselectedContent;

    public PlayerActionButtonColors(long selectedContainer, long unselectedContainer, long selectedContent, long unselectedContent) {
        this.selectedContainer = selectedContainer;
        this.unselectedContainer = unselectedContainer;
        this.selectedContent = selectedContent;
        this.unselectedContent = unselectedContent;
    }

    /**
     * Compares the four colors with Color2.colorEquals in declaration order and returns false at
     * the first mismatch. An instance always equals itself, and never equals an object of another
     * type or null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerActionButtonColors)) {
            return false;
        }
        PlayerActionButtonColors other = (PlayerActionButtonColors) obj;
        long otherSelectedContainer = other.selectedContainer;
        if (!Color2.colorEquals(this.selectedContainer, otherSelectedContainer)) {
            return false;
        }
        if (!Color2.colorEquals(this.unselectedContainer, other.unselectedContainer)) {
            return false;
        }
        if (!Color2.colorEquals(this.selectedContent, other.selectedContent)) {
            return false;
        }
        if (!Color2.colorEquals(this.unselectedContent, other.unselectedContent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int seed = Color2.hashSeed;
        // Combines the hashes in field order. The Long hash of selectedContainer times 31 goes to
        // a_2.e with unselectedContainer, that result goes to a_2.e with selectedContent, and the
        // Long hash of unselectedContent is added last. Any field added to equals must also join
        // this chain.
        return Long.hashCode(this.unselectedContent) + a_2.e(a_2.e(Long.hashCode(this.selectedContainer) * 31, 31, this.unselectedContainer), 31, this.selectedContent);
    }

    @Override
    public final String toString() {
        String selectedContainerText = Color2.colorToString(this.selectedContainer);
        String unselectedContainerText = Color2.colorToString(this.unselectedContainer);
        String selectedContentText = Color2.colorToString(this.selectedContent);
        String unselectedContentText = Color2.colorToString(this.unselectedContent);
        // The output has the form PlayerActionButtonColors(selectedContainer=…,
        // unselectedContainer=…, selectedContent=…, unselectedContent=…). Each color's text comes
        // from Color2.colorToString.
        StringBuilder prefix = StringFormatter.concatToBuilder("PlayerActionButtonColors(selectedContainer=", selectedContainerText, ", unselectedContainer=", unselectedContainerText, ", selectedContent=");
        return CommonHelpers.joinFourStrings(prefix, selectedContentText, ", unselectedContent=", unselectedContentText, ")");
    }
}
