/*
 * Deletes the user's account through the user service with a fixed confirmation spec. On failure
 * it records the error with Crashlytics; on success it signs out.
 */
package app.actions

import arrow.core.Either
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.DeleteAccountSpec
import errors.toThrowable

class DeleteAccountAction(
    private val viewModel: AccountViewModel,
) {
    suspend fun run() {
        val confirmationText = DeleteAccountSpec(
            confirmation_text = "confirm_delete"
        )

        val result = viewModel.userService.userApiDeleteUserAccount(confirmationText)

        when (result) {
            is Either.Left -> {
                // On a failed response, the error is converted to a Throwable and recorded.
                // signOut is not called on this branch.
                result.value.toThrowable()
                    .let { exception ->
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
            }

            is Either.Right -> {
                viewModel.authManager.signOut()
            }
        }
    }
}
