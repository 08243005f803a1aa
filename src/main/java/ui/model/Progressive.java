package ui.model;

/**
 * UI model subtype that reports its state as one float progress value.
 */
public interface Progressive extends UiModel {
    float getProgress();
}
