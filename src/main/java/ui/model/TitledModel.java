package ui.model;

/**
 * Joins Titled and UiModel into one type without adding members.
 */
public interface TitledModel extends Titled, UiModel {

}
