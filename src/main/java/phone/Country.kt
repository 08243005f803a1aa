package phone

/**
 * Data class to hold country information including name, code, dial code, and flag emoji
 */
data class Country(
    val name: String,
    val code: String,
    val dialCode: String,
    val flagEmoji: String?,
    val examplePhoneNumber: String?,
)
