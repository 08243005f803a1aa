/*
 * Builds a stateless Compose text-entry screen: every value comes in through CreateTextState, and
 * every user action goes back out as a CreateTextEvent through the single sendEvent callback.
 * CreateTextScreen stacks an audio block, shown behind a state flag, above the description card.
 * SongDescriptionInput resolves three suggestion lists and a placeholder state and hands them to
 * ResultCard. RecommendedStylesSection shows a horizontal row of style cards. No text is stored
 * here: each edit becomes an event and returns as a new viewState, so the caller owns ordering and
 * persistence.
 */
package com.calvazo.android.ui.screens.create.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.ui.screens.create.audio.AudioCreateScreen
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import seek.SeekInteraction
import app.theme.AppTheme

/**
 * Lays out a scrollable column of the audio block and the description card, 16dp apart.
 * audioEffects and seekInteraction are only passed through to AudioCreateScreen.
 */
@Composable
internal fun CreateTextScreen(
    modifier: Modifier = Modifier,
    viewState: CreateTextState,
    sendEvent: (CreateTextEvent) -> Unit,
    audioEffects: Flow<CreateTextEffect>,
    seekInteraction: SeekInteraction,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // verticalScroll is applied before padding, so contentPadding sits inside the scrolling area
    // and scrolls with the content instead of staying fixed around it.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // When the flag is false, the audio block is left out of composition entirely. Its
        // remembered state is dropped until it is shown again.
        if(viewState.isShowAudioOnSimpleModeGateEnabled) {
            // Each callback maps to exactly one event. onSeek forwards its progress value, while
            // the two handle-drag events are built with no arguments, so they carry no drag
            // position.
            AudioCreateScreen(
                state = viewState.audioState,
                effectsFlow = audioEffects,
                onPrimaryMediaUrlClicked = { sendEvent(CreateTextEvent.PlayPauseMediaClicked) },
                onSeek = { sendEvent(CreateTextEvent.SeekTo(progress = it)) },
                onLeftActionClicked = { sendEvent(CreateTextEvent.ResetVideoClipAndDuration) },
                onSliderSelectButtonClicked = { sendEvent(CreateTextEvent.TrimVideoClicked) },
                onHandleEndDragged = { sendEvent(CreateTextEvent.TrimVideoEndTimeDragged()) },
                onHandleStartDragged = { sendEvent(CreateTextEvent.TrimVideoStartTimeDragged()) },
                onToggleMute = { sendEvent(CreateTextEvent.ToggleMuteVideoClipAndDuration) },
                onProUpgradeClicked = { sendEvent(CreateTextEvent.ProUpgrade) },
                seekInteraction = seekInteraction,
            )
        }
        // Gets a full-width modifier, unlike the audio block, which takes no modifier here.
        SongDescriptionInput(
            songDescriptionInput = viewState.songDescriptionInput,
            onSongDescriptionTextInput = { sendEvent(CreateTextEvent.SongDescriptionInput(it)) },
            isInstrumental = viewState.isInstrumental,
            onInstrumentalCheckChange = { sendEvent(CreateTextEvent.InstrumentalCheckChange(it)) },
            recommendStyles = viewState.recommendStyles,
            onRefreshRecommendedStyles = { sendEvent(CreateTextEvent.ConsumeRefreshRecommendedStyles) },
            onLyricsButtonPress = { sendEvent(CreateTextEvent.LyricsButtonPress) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Builds the suggestion lists and the placeholder state, then wraps ResultCard in a small-shaped
 * card on the tertiary background. The text, the instrumental flag and the styles are hoisted and
 * only forwarded.
 */
@Composable
internal fun SongDescriptionInput(
    songDescriptionInput: String,
    onSongDescriptionTextInput: (String) -> Unit,

    isInstrumental: Boolean,
    onInstrumentalCheckChange: (Boolean) -> Unit,

    recommendStyles: List<String>,
    onRefreshRecommendedStyles: () -> Unit,
    onLyricsButtonPress: () -> Unit,
    modifier: Modifier,
) {
    // Captured here and passed down so ResultCard gets the focus manager as a parameter rather
    // than reading the composition local itself.
    val focusManager = LocalFocusManager.current

    // stringResource resolves each id against the current configuration on every composition, so
    // the lists follow locale changes. persistentListOf gives immutable lists that ResultCard
    // cannot modify.
    val primarySuggestions = persistentListOf(
        stringResource(2131886116),
        stringResource(2131886128),
        stringResource(2131886143),
        stringResource(2131886150),
        stringResource(2131886182),
        stringResource(2131886267),
        stringResource(2131886360),
        stringResource(2131886401),
        stringResource(2131886413),
        stringResource(2131886417),
        stringResource(2131886426),
        stringResource(2131886509),
        stringResource(2131886545),
        stringResource(2131886573),
        stringResource(2131886575),
        stringResource(2131886600),
        stringResource(2131886757),
        stringResource(2131886756),
        stringResource(2131886978),
        stringResource(2131886994),
        stringResource(2131887058),
        stringResource(2131887117),
        stringResource(2131887177),
        stringResource(2131887229),
    )
    // Second tier of suggestions, resolved the same way. The order written here is the order
    // ResultCard receives.
    val secondarySuggestions = persistentListOf(
        stringResource(2131886127),
        stringResource(2131886141),
        stringResource(2131886170),
        stringResource(2131886171),
        stringResource(2131886174),
        stringResource(2131886175),
        stringResource(2131886269),
        stringResource(2131886320),
        stringResource(2131886352),
        stringResource(2131886356),
        stringResource(2131886357),
        stringResource(2131886377),
        stringResource(2131886414),
        stringResource(2131886387),
        stringResource(2131886400),
        stringResource(2131886403),
        stringResource(2131886412),
        stringResource(2131886416),
        stringResource(2131886527),
        stringResource(2131886543),
        stringResource(2131886544),
        stringResource(2131886569),
        stringResource(2131886574),
        stringResource(2131886572),
        stringResource(2131886578),
        stringResource(2131886591),
        stringResource(2131886599),
        stringResource(2131886614),
        stringResource(2131886615),
        stringResource(2131886617),
        stringResource(2131886618),
        stringResource(2131886760),
        stringResource(2131886886),
        stringResource(2131886889),
        stringResource(2131886934),
        stringResource(2131886968),
        stringResource(2131886999),
        stringResource(2131887001),
        stringResource(2131887005),
        stringResource(2131887015),
        stringResource(2131887016),
        stringResource(2131887057),
        stringResource(2131887059),
        stringResource(2131887060),
        stringResource(2131887061),
        stringResource(2131887079),
        stringResource(2131887151),
        stringResource(2131887178),
        stringResource(2131887175),
        stringResource(2131887179),
        stringResource(2131887184),
        stringResource(2131887201),
        stringResource(2131887209),
    )
    // Third tier, following the same rules as the two lists above.
    val tertiarySuggestions = persistentListOf(
        stringResource(2131886083),
        stringResource(2131886526),
        stringResource(2131886084),
        stringResource(2131886358),
        stringResource(2131886359),
        stringResource(2131886899),
        stringResource(2131886592),
        stringResource(2131887291),
        stringResource(2131886085),
        stringResource(2131886086),
        stringResource(2131887277),
        stringResource(2131887293),
        stringResource(2131887190),
        stringResource(2131886172),
    )

    // String resource id of the placeholder text
    val placeholderResId = remember { mutableIntStateOf(2131886991) }

    // Keyed on Unit, so it runs once when this composable enters composition, not on
    // recomposition. It writes the same id the state was created with.
    LaunchedEffect(Unit) { placeholderResId.intValue = 2131886991 }

    // Read from the app theme on each composition. Only backgroundTertiary is used, as the card's
    // container color.
    val colors = AppTheme.colors
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = colors.backgroundTertiary),
    ) {
        // ResultCard receives the placeholder state object itself rather than its current value,
        // so it reads intValue on its own side.
        ResultCard(
            songDescriptionInput = songDescriptionInput,
            onSongDescriptionTextInput = onSongDescriptionTextInput,
            isInstrumental = isInstrumental,
            recommendStyles = recommendStyles,
            onRefreshRecommendedStyles = onRefreshRecommendedStyles,
            primarySuggestions = primarySuggestions,
            secondarySuggestions = secondarySuggestions,
            tertiarySuggestions = tertiarySuggestions,
            focusManager = focusManager,
            placeholderResId = placeholderResId,
            onInstrumentalCheckChange = onInstrumentalCheckChange,
            onLyricsButtonPress = onLyricsButtonPress,
        )
    }
}

/**
 * Shows one horizontal row: a header carrying the refresh action, then a card for each recommended
 * style. Tapping a card appends that style to the current description through
 * onSongDescriptionTextInput.
 */
@Composable
internal fun RecommendedStylesSection(
    recommendStyles: List<String>,
    songDescriptionInput: String,
    onSongDescriptionTextInput: (String) -> Unit,
    onRefreshRecommendedStyles: () -> Unit,
) {
    // The fixed 56dp height keeps the row from resizing with its items. The 16dp horizontal
    // padding sits inside the scrolling content, with 8dp between items.
    LazyRow(
        modifier = Modifier.height(56.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The header is always the first item, so the row keeps at least one item even when
        // recommendStyles is empty.
        item {
            RecommendedStyleHeader(
                refreshRecommendedStyles = onRefreshRecommendedStyles,
            )
        }

        // The click builds a new string from the description captured in this composition and
        // always puts a space before the style. For example, "lofi" plus "jazz" gives "lofi jazz",
        // and an empty description gives " jazz". Tapping the same card again after the new text
        // has come back appends the style a second time.
        items(recommendStyles) { recommendedStyle ->
            RecommendedStyleCard(
                recommendedStyle = recommendedStyle,
                onClick = {
                    onSongDescriptionTextInput(songDescriptionInput + " $recommendedStyle")
                },
                modifier = Modifier
            )
        }
    }
}
