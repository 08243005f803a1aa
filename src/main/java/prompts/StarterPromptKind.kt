package prompts

import kotlinx.serialization.Serializable

/**
 * Which part of an existing song a new song starts from when the song is used as a prompt
 * (CreatePromptForm.starterPromptKind): its style, or its style and title together.
 */
@Serializable
enum class StarterPromptKind {
    Style,
    StyleAndTitle,
}
