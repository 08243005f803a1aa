package flow

/** How a dialog button is drawn. */
enum class ButtonType {
    DEFAULT,
    PRIMARY,
}
