package ui.model2

/**
 * A message to show the user: either raw text (RawText) or a string resource with its format
 * arguments (StringResource).
 */
sealed interface ErrorMessage
