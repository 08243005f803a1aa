package app.clip

import com.calvazo.android.common_networking.remote.session.Model

/**
 * The remaster model offered for a song, null without a paid plan, and how many remasters are
 * left.
 */
data class LimitedModel(
    val emptyModelComponent: Model?,
    val numModelsRemaining: Int,
) {
    val name: String?
        get() = emptyModelComponent?.name
}
