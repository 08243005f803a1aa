/*
 * Marker subtype of UiModel that adds no methods of its own.
 */
package ui.model;

public interface Displayable extends UiModel {
}
