package app.coroutine2

/** The number is already taken by another account ("form_identifier_exists"). */
data object FormIdentifierExists

/** Any other failure of a phone sign-in or sign-up request. */
data object PhoneAuthSuccess

/** Delivery channel of the one-time code, when it is not the default SMS. */
enum class OtpChannel {
    WHATSAPP,
}
