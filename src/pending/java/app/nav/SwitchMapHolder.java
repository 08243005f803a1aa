/*
 * Holds one int slot per EntryKind constant, allocated at class load and zero-filled as all Java
 * arrays start.
 */
package app.nav;

import app.enums.EntryKind;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$enums$EntryKind = new int[EntryKind.values().length];
}
