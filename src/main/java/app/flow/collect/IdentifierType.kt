package app.flow.collect

/**
 * What the identifier of a hide-creator request names: the creator's user handle.
 */
enum class IdentifierType {
    UserHandle,
}
