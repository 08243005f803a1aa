/*
 * Maps audio source options and create tasks to Compose option items with an icon and a label, and
 * defines remembered shared-content states for a thumbnail, title and subtitle. Icons and labels
 * are picked by enum ordinal, so reordering either enum changes which resource each entry shows.
 * The first, second and third state factories reuse the same three keys, and states remembered
 * with equal keys in one SharedTransitionScope are matched as a single shared element while
 * content swaps.
 */
package app.audio.create

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.options.OptionItem
import app.resources.label

val sourceOptionItem: @Composable (CreateAudioSourceOption) -> OptionItem = { option ->
    OptionItem(option.icon(), option.label(), null)
}

/**
 * No CreateTask label is defined in this file, so label here resolves to the imported
 * app.resources.label, while source items use this file's private label.
 */
val createTaskItem: @Composable (CreateTask) -> OptionItem = { option ->
    OptionItem(option.icon(), option.label(), null)
}

/**
 * Only ordinals 0 to 2 have an icon, so an option with a higher ordinal throws
 * NoWhenBranchMatchedException while composing.
 */
@Composable
private fun CreateAudioSourceOption.icon(): Painter = when (ordinal) {
    0 -> painterResource(2131231434)
    1 -> painterResource(2131231612)
    2 -> painterResource(2131231322)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Uses the same ordinal order as the icons above, so ordinal 1 pairs the second icon with the
 * second label.
 */
@Composable
private fun CreateAudioSourceOption.label(): String = when (ordinal) {
    0 -> stringResource(2131887008)
    1 -> stringResource(2131886155)
    2 -> stringResource(2131886620)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Tasks with ordinals 0 to 3 each get an icon, and any other ordinal throws during composition.
 */
@Composable
private fun CreateTask.icon(): Painter = when (ordinal) {
    0 -> painterResource(2131230976)
    1 -> painterResource(2131231083)
    2 -> painterResource(2131231082)
    3 -> painterResource(2131231588)
    else -> throw NoWhenBranchMatchedException()
}

@OptIn(ExperimentalSharedTransitionApi::class)
val firstThumbnailState: @Composable SharedTransitionScope.() -> SharedTransitionScope.SharedContentState = {
    rememberSharedContentState("thumbnail")
}

@OptIn(ExperimentalSharedTransitionApi::class)
val firstTitleState: @Composable SharedTransitionScope.() -> SharedTransitionScope.SharedContentState = {
    rememberSharedContentState("title")
}

@OptIn(ExperimentalSharedTransitionApi::class)
val firstSubtitleState: @Composable SharedTransitionScope.() -> SharedTransitionScope.SharedContentState = {
    rememberSharedContentState("subtitle")
}

/**
 * The second set has no thumbnail state, and its title and subtitle keys equal those of the first
 * and third sets.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
val secondTitleState: @Composable SharedTransitionScope.() -> SharedTransitionScope.SharedContentState = {
    rememberSharedContentState("title")
}

@OptIn(ExperimentalSharedTransitionApi::class)
val secondSubtitleState: @Composable SharedTransitionScope.() -> SharedTransitionScope.SharedContentState = {
    rememberSharedContentState("subtitle")
}

@OptIn(ExperimentalSharedTransitionApi::class)
val thirdThumbnailState: @Composable SharedTransitionScope.() -> SharedTransitionScope.SharedContentState = {
    rememberSharedContentState("thumbnail")
}

@OptIn(ExperimentalSharedTransitionApi::class)
val thirdTitleState: @Composable SharedTransitionScope.() -> SharedTransitionScope.SharedContentState = {
    rememberSharedContentState("title")
}

@OptIn(ExperimentalSharedTransitionApi::class)
val thirdSubtitleState: @Composable SharedTransitionScope.() -> SharedTransitionScope.SharedContentState = {
    rememberSharedContentState("subtitle")
}
