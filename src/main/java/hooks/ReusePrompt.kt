/*
 * A slot item that carries a CreatePromptForm, printed through its own toString.
 */
package hooks

import com.calvazo.android.ui.screens.create.CreatePromptForm

data class ReusePrompt(val promptForm: CreatePromptForm) : SlotItem {
    override fun toString(): String = "ReusePrompt(promptForm=${promptForm})"
}
