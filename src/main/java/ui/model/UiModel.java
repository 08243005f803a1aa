package ui.model;

/**
 * Common supertype of the UI model interfaces (Displayable, Progressive, Selectable, TitledModel).
 */
public interface UiModel {
}
