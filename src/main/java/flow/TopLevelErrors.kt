package flow

import arrow.retrofit.adapter.either.networkhandling.CallError
import com.calvazo.android.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.toThrowable
import ui.model2.StringResource

/**
 * A request that failed: reported, then shown to the user as the generic error dialog.
 */
suspend fun TopLevelErrorManager.processError(error: CallError) = processError(error.toThrowable())

suspend fun TopLevelErrorManager.processError(error: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(error)
    collect(
        DialogSpec(
            body = StringResource(R.string.bad_request_error),
            buttons = listOf(Button(label = StringResource(R.string.ok), type = ButtonType.DEFAULT)),
        )
    )
}
