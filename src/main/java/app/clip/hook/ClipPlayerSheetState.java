/*
 * Common supertype for the bottom-sheet visibility states; it declares no members.
 */
package app.clip.hook;

public interface ClipPlayerSheetState {
}
