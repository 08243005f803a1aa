package app.hooks

/**
 * The rating a person gave a hook, kept as the backend sends it in `human_rating`.
 */
@JvmInline
value class HumanRating(val value: String) {
    companion object {
        /**
         * Null when the hook has no rating.
         */
        fun parseToEnum(value: String?): HumanRating? = value?.let(::HumanRating)
    }
}
