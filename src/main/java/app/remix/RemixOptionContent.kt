/*
 * Turns a RemixType into an OptionItem by resolving its icon, name and description resources
 * inside composition.
 */
package app.remix

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.options.OptionItem

val RemixOptionContent: @Composable (RemixType) -> OptionItem =
    { option ->
        OptionItem(
            painterResource(option.icon),
            stringResource(option.name),
            stringResource(option.description)
        )
    }
