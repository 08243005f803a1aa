package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.audio.create.CreateTask
import com.calvazo.android.R

/** The task's name as the create sheets show it (the same strings as the remix sheet). */
@Composable
fun CreateTask.label(): String = stringResource(
    when (this) {
        CreateTask.Cover -> R.string.remix_cover
        CreateTask.Extend -> R.string.remix_extend
    }
)
