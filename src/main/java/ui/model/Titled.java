package ui.model;

/**
 * Contract for anything exposing both a name and a title string.
 */
public interface Titled {

    String getName();

    String getTitle();
}
