/*
 * Sends phone sign-in and sign-up requests through ClerkService. It asks for the WhatsApp OTP
 * channel when a Statsig dynamic config lists the caller's country. Each call folds the service
 * result into an Either. A service failure is recorded in Crashlytics and becomes a Right marker.
 * A response becomes a Left SignInResponse that keeps only the form-identifier-exists errors.
 */
package app.coroutine2

import app.statsig.ConfigName
import app.statsig.StatsigManager
import errors.CallErrors
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.HttpError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.statsig.androidsdk.DynamicConfig
import com.calvazo.android.common_networking.remote.clerk.ClerkError
import com.calvazo.android.common_networking.remote.clerk.ClerkService

class ClerkPhoneAuthRepository(
  private val clerkService: ClerkService,
  private val statsigManager: StatsigManager,
) : PhoneAuthRepository {

  companion object {
    /**
     * Each error with code form_identifier_exists becomes the FormIdentifierExists marker, and all
     * other errors are dropped. A null list gives an empty list, and two matching errors give two
     * entries.
     */
    fun filterFormIdentifierErrors(errors: List<ClerkError>?): List<FormIdentifierExists> {
      return errors?.mapNotNull {
        if (it.code == "form_identifier_exists") FormIdentifierExists else null
      } ?: emptyList()
    }
  }

  /**
   * The match ignores case: a config entry "BR" and a country code "br" both lowercase to "br" and
   * yield WHATSAPP. A missing array falls back to empty, so every country then gets null.
   */
  fun whatsappChannelFor(countryCode: String): OtpChannel? {
    val config: DynamicConfig = statsigManager.getConfig(ConfigName.CLERK_AUTH_CONFIG)
    val countriesUsingWhatsapp = config.getArray("countries_using_whatsapp_otp", arrayOf<String>())
      ?.map { it.toString().lowercase() } ?: emptyList()
    return if (countryCode.lowercase() in countriesUsingWhatsapp) OtpChannel.WHATSAPP else null
  }

  // Left carries the successful response, Right the kind of failure
  override suspend fun signInWithPhone(phone: String, countryCode: String): Either<SignInResponse, Any> {
    // Only the null check matters here, so the channel sent is either "whatsapp" or null. The
    // config is read again on every request.
    val channel = if (whatsappChannelFor(countryCode) != null) "whatsapp" else null
    return clerkService.signInPhone(phoneNumber = phone, channel = channel).fold(
      {
        FirebaseCrashlytics.getInstance().recordException(CallErrors.toThrowable(it))
        Either.Right(PhoneAuthSuccess)
      },
      {
        Either.Left(
          SignInResponse(
            id = it.response.id,
            errors = filterFormIdentifierErrors(it.clerkErrors)
          )
        )
      }
    )
  }

  override suspend fun signUpWithPhone(phone: String, countryCode: String): Either<SignInResponse, Any> {
    val channel = if (whatsappChannelFor(countryCode) != null) "whatsapp" else null
    return clerkService.signUpPhone(phoneNumber = phone, channel = channel).fold(
      {
        FirebaseCrashlytics.getInstance().recordException(CallErrors.toThrowable(it))
        // Unlike sign-in, sign-up maps an HTTP 422 failure to FormIdentifierExists instead of
        // PhoneAuthSuccess.
        if (it is HttpError && it.code == 422) {
          Either.Right(FormIdentifierExists)
        } else {
          Either.Right(PhoneAuthSuccess)
        }
      },
      {
        Either.Left(
          SignInResponse(
            id = it.response.id,
            errors = filterFormIdentifierErrors(it.clerkErrors)
          )
        )
      }
    )
  }
}
