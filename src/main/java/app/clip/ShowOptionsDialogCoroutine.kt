package app.clip

import com.calvazo.android.R
import flow.Button
import flow.ButtonType
import flow.DialogSpec
import ui.model2.StringResource

/**
 * Emits a two-button dialog through the view model's top-level error manager; the primary button
 * hands off to ClipActionHandler with 0 (its case 0 is [UnpublishClipAction]).
 */
class ShowOptionsDialogCoroutine(
    private val viewModel: SongActionsViewModel
) {
    suspend operator fun invoke() {
        // Suspends until the error manager accepts the spec; callers should run this inside a
        // coroutine scope.
        viewModel.topLevelErrorManager.collect(
            DialogSpec(
                title = StringResource(R.string.download_predownload_stem_error_title),
                body = StringResource(R.string.download_predownload_stem_error_message),
                buttons = listOf(
                    flow.Button(
                        label = StringResource(R.string.ok_button),
                        type = ButtonType.DEFAULT,
                    ),
                    flow.Button(
                        label = StringResource(R.string.download_predownload_stem_error_download_button),
                        type = ButtonType.PRIMARY,
                        onClick = UnpublishClipAction(viewModel)
                    )
                )
            )
        )
    }


}
