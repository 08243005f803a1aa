package bratetro

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R
import preconditions.Precondition

/**
 * One row of the precondition screen: the precondition and whether the user has accepted it.
 */
data class PreconditionState(
    val precondition: Precondition,
    val isAccepted: Boolean,
) {
    /** The row's button: done once accepted, else what accepting means for this precondition. */
    val actionLabel: String
        @Composable get() = stringResource(
            when {
                isAccepted -> R.string.precondition_done
                precondition == Precondition.RecordingPermission -> R.string.precondition_allow
                else -> R.string.precondition_accept
            },
        )
}
