/*
 * An immutable snapshot of the create screen: the loading flag and the selected create mode.
 */
package app.create

data class UiState(val loading: Boolean, val createMode: CreateMode)
