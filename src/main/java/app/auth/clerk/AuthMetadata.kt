package app.auth.clerk

data class AuthMetadata(
    val signInId: String?,
    val createdSessionId: String?,
    val externalRedirectUrl: String?,
) {
    // The rotating nonce token is never set, so it counts as a null slot here.
    override fun hashCode(): Int {
        // Null fields contribute 0, matching data-class hashing.
        var result = signInId?.hashCode() ?: 0
        result = result * 31 + (createdSessionId?.hashCode() ?: 0)
        // 961 is 31 squared, the same as one more 31 step for the null nonce slot.
        result = result * 961 + (externalRedirectUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AuthMetadata(signInId=$signInId, createdSessionId=$createdSessionId, " +
            "rotatingNonceToken=null, externalRedirectUrl=$externalRedirectUrl)"
}
