/*
 * Error UI state that holds a string resource; toString prints it as Error(error=...).
 */
package app.composables

import ui.model2.StringResource

public data class ClipsErrorState(val error: StringResource) : ClipsUiState {
    public override fun toString(): String {
        return "Error(error=" + this.error + ")"
    }
}
