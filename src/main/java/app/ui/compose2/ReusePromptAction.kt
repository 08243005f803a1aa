/*
 * A HookFeedAction carrying a CreatePromptForm, compared by value as a data class.
 */
package app.ui.compose2

import com.calvazo.android.ui.screens.create.CreatePromptForm

data class ReusePromptAction(val promptForm: CreatePromptForm) : HookFeedAction
