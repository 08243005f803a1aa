/*
 * Implements four-argument Compose content lambdas for lazy-list rows, a pager page and two
 * onboarding screens, and picks the body from the kind code fixed at construction. Three untyped
 * slots (source, callback, extra) hold inputs whose meaning depends on kind, and invoke casts them
 * back to the types that kind expects. The list kinds read p1 as the item scope, p2 as the index,
 * p3 as the Composer and p4 as change flags. They build a dirty mask, then either emit one row
 * plus a footer spacer or skip the group. Click handlers are kept in the composer's remembered
 * slots and rebuilt only when their inputs change.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.theme.AppColors
import app.theme.LocalAppColors
import app.res.pluralStringResource
import app.res.stringResource
import app.util.hiltViewModelFactory
import app.compose.content.SongRow
import app.ui.actions.SelectItemAction
import app.ui.badge.toModelBadgeUi
import app.ui.cards.SearchResultRow
import app.ui.cards.formatCompactCount
import app.ui.content.selectableRow
import app.ui.layout.SpacerFooter
import app.ui.sheet.OnboardingUsernameHandleScreen
import app.ui.callbacks.ClickCallback
import app.playlist.SwitchAction
import app.player3.NavigationActions
import app.navigation.LandingNavBuilder
import app.navigation.OnboardingViewModel
import app.songlist.SongListData
import com.revenuecat.purchases.Package
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.ResultInner
import com.calvazo.android.ui.bottom_sheets.playlists.PlaylistRow
import com.calvazo.android.ui.screens.following_clips.SongSelectedAction
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedViewModel
import com.calvazo.android.ui.screens.hooks.feed.renderHookItem
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreen
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel

/**
 * Holds the kind and three slots; each slot must hold the type that kind's branch casts it to, or
 * invoke throws ClassCastException.
 */
class ScreenLambda(
    val kind: Int,
    val source: Any?,
    val callback: Any?,
    val extra: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds the purchase-package list row: kind 6 has no branch of its own and falls into the
     * else branch, with packages stored as source, onSelect as callback and selected as extra, so
     * the argument order differs from the slot order.
     */
    constructor(
        packages: List<Package>,
        selected: Package?,
        onSelect: (Package) -> Unit
    ) : this(6, packages, onSelect, selected)

    /**
     * Returns Unit on every path; its real output is the UI emitted through the Composer passed as
     * p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // If the caller left the two item-scope bits of the flags at zero, the scope is
                // compared here: 4 marks it changed and 2 marks it the same.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The index gets the same treatment in the next bits, with 32 for changed and 16
                // for the same; for example, flags 0 with scope and index both unchanged give
                // dirty 2 or 16, which is 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skips the item when its parameters are unchanged and the composer allows it.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Casts source to the result list; an index outside the list throws from get.
                    val listSection = source as List<ResultInner>
                    val item2 = listSection.get(index)
                    composer.startReplaceGroup(1066491083)
                    // Missing name and image URL become empty strings, while a null creator name
                    // is passed to the row as null.
                    val nullTitle = item2.name ?: ""
                    val emptyStr2 = item2.imageUrl ?: ""
                    val userCount2 = item2.numTotalResults
                    // The count is shown in compact form only when present; otherwise the row gets
                    // null stats.
                    val displayStats = if (userCount2 != null) formatCompactCount(userCount2) else null
                    val nullCreator = item2.userDisplayName
                    composer.startReplaceGroup(2112624569)
                    val onOpen = callback as (ResultInner) -> Unit
                    // The open handler is rebuilt when the item instance or the callback changed,
                    // or when the slot is still empty on first composition; otherwise the same
                    // lambda is reused, so the row sees a stable instance.
                    val openInvalid = composer.changedInstance(item2) or composer.changed(onOpen)
                    var onClick = composer.rememberedValue()
                    if (openInvalid || onClick === Composer.Empty) {
                        onClick = { onOpen(item2) }
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(2112630387)
                    val onSecondary = extra as (ResultInner) -> Unit
                    // The secondary handler follows the same rule with its own group and slot, so
                    // the two remembered lambdas never share a slot.
                    val secondaryInvalid = composer.changedInstance(item2) or composer.changed(onSecondary)
                    var onSecondaryClick = composer.rememberedValue()
                    if (secondaryInvalid || onSecondaryClick === Composer.Empty) {
                        onSecondaryClick = { onSecondary(item2) }
                        composer.updateRememberedValue(onSecondaryClick)
                    }
                    composer.endReplaceGroup()
                    SearchResultRow(
                        null, 0L, 0L, emptyStr2, nullTitle, displayStats, nullCreator,
                        onClick as () -> Unit, onSecondaryClick as () -> Unit, composer, 0
                    )
                    composer.startReplaceGroup(-2079281647)
                    // Reads the theme colours from the composition local so the footer spacer
                    // below uses the play-button fill colour.
                    val colors: AppColors = composer.consume(LocalAppColors)
                    composer.endReplaceGroup()
                    SpacerFooter(null, 1f, colors.playButtonFill, composer, 48, 1)
                    // Closes the item group opened before the title was read; every start must
                    // have a matching end before the lambda returns.
                    composer.endReplaceGroup()
                } else {
                    // Nothing changed, so the previously emitted content for this item is kept as
                    // is.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Pager page body: p1 is not read, p2 is the page index, source is the feed state,
                // callback the pager state and extra the feed view model.
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val feedUi = source as HooksFeedUiState
                // getOrNull means a page beyond the loaded hooks renders nothing instead of
                // throwing.
                val item2 = feedUi.hooks.getOrNull(page)
                if (item2 != null) {
                    // The hook is marked active only when the pager's current page equals this
                    // page; the caller's flags are shifted right by three bits and masked with 0xe
                    // before they are passed on.
                    renderHookItem(
                        page, item2, (callback as PagerState).currentPage == page, feedUi,
                        extra as HooksFeedViewModel, composer, (changed shr 3) and 0xe
                    )
                }
            }
            // Playlist list rows: source is the playlist list, callback the row's click handler
            // and extra a map passed straight to PlaylistRow.
            2 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val listSection = source as List<PlaylistSchema>
                    val item2 = listSection.get(index)
                    composer.startReplaceGroup(-618389688)
                    // No handler is remembered here; the callback goes to PlaylistRow unchanged,
                    // followed by the same themed footer spacer as kind 0.
                    PlaylistRow(callback as (PlaylistSchema) -> Unit, item2, extra as Map<*, *>, composer, 0)
                    composer.startReplaceGroup(-2079281647)
                    val colors: AppColors = composer.consume(LocalAppColors)
                    composer.endReplaceGroup()
                    SpacerFooter(null, 1f, colors.playButtonFill, composer, 48, 1)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Phone-number validation screen: only p3 is read, and the view model comes from the
            // current view-model store owner through the Hilt factory.
            3 -> {
                val composer = p3 as Composer
                composer.startReplaceableGroup(1890788296)
                // Composition fails with IllegalStateException when no store owner is provided.
                val localViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                val viewModelFactory = hiltViewModelFactory(localViewModelStoreOwner, composer)

                composer.startReplaceableGroup(1729797275)
                // Owners that supply default creation extras pass them to the view-model lookup;
                // any other owner gets empty extras.
                val defaultViewModelCreationExtras = if (localViewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    localViewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }

                val viewModel = viewModel(
                    ValidatePhoneNumberViewModel::class.java,
                    localViewModelStoreOwner,
                    null,
                    viewModelFactory,
                    defaultViewModelCreationExtras,
                    composer
                )
                // Closes the two groups opened for the view-model lookup, inner one first.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.startReplaceGroup(426221931)
                val onModelClick = source as () -> Unit
                val emailState = callback as () -> Unit
                // The landing builder is keyed on both callbacks from source and callback, so a
                // new lambda from either rebuilds it.
                val builderInvalid = composer.changed(onModelClick) or composer.changed(emailState)
                var landingNavBuilder = composer.rememberedValue()
                if (builderInvalid || landingNavBuilder === Composer.Empty) {
                    landingNavBuilder = LandingNavBuilder(onModelClick, emailState, 0)
                    composer.updateRememberedValue(landingNavBuilder)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(426231042)
                val navController = extra as NavHostController
                // Navigation actions are rebuilt only when a different NavHostController instance
                // arrives in extra.
                val navInvalid = composer.changedInstance(navController)
                var navigationActions = composer.rememberedValue()
                if (navInvalid || navigationActions === Composer.Empty) {
                    navigationActions = NavigationActions(navController, 6)
                    composer.updateRememberedValue(navigationActions)
                }
                composer.endReplaceGroup()
                LoginValidatePhoneNumberScreen(
                    viewModel,
                    landingNavBuilder as LandingNavBuilder,
                    navigationActions as NavigationActions,
                    composer,
                    0
                )
            }
            // Username-handle onboarding step: it gets its view model the same way as kind 3 and
            // throws the same error without a store owner.
            4 -> {
                val composer = p3 as Composer
                composer.startReplaceableGroup(1890788296)
                val localViewModelStoreOwner2 = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                val viewModelFactory2 = hiltViewModelFactory(localViewModelStoreOwner2, composer)

                composer.startReplaceableGroup(1729797275)
                val defaultViewModelCreationExtras2 = if (localViewModelStoreOwner2 is HasDefaultViewModelProviderFactory) {
                    localViewModelStoreOwner2.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }

                val viewModel2 = viewModel(
                    OnboardingUsernameHandleViewModel::class.java,
                    localViewModelStoreOwner2,
                    null,
                    viewModelFactory2,
                    defaultViewModelCreationExtras2,
                    composer
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.startReplaceGroup(-832118802)
                // source is the mutable text state and callback the onboarding view model; the
                // switch action is rebuilt when either changes.
                val mutableState3 = source as MutableState<String>
                val createOnboardingState = callback as OnboardingViewModel
                val switchInvalid = composer.changed(mutableState3) or composer.changedInstance(createOnboardingState)
                var switchAction = composer.rememberedValue()
                if (switchInvalid || switchAction === Composer.Empty) {
                    switchAction = SwitchAction(1, createOnboardingState, mutableState3)
                    composer.updateRememberedValue(switchAction)
                }
                composer.endReplaceGroup()
                // extra is appended after a slash to a string resource to form the text passed to
                // the screen.
                val extra1 = extra as String
                OnboardingUsernameHandleScreen(
                    viewModel2,
                    switchAction as SwitchAction,
                    stringResource(composer, 2131886924) + "/" + extra1,
                    composer,
                    0
                )
            }
            // Song list rows: source is the song list, callback handles selecting a song and extra
            // handles the row's secondary click.
            5 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val follow2 = source as List<SongListData>
                    val item2 = follow2.get(index)
                    composer.startReplaceGroup(-497753688)
                    val imageUrl = item2.imageUrl
                    val nullTitle2 = item2.title
                    // A null or empty title becomes null, so the fallback string resource in the
                    // next group is used instead.
                    val nullTitle3 = if (nullTitle2 == null || nullTitle2.length <= 0) null else nullTitle2
                    composer.startReplaceGroup(1785061749)
                    val label = nullTitle3 ?: stringResource(composer, 2131887218)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1785067183)
                    val nullTitle4 = item2.tags
                    // Null tags fall back to a different string resource, so the badge text is
                    // never null.
                    val badge = nullTitle4 ?: stringResource(composer, 2131886898)
                    composer.endReplaceGroup()
                    val playCount2 = item2.playCount
                    // Play and upvote counts are each formatted compactly when present and passed
                    // as null when missing.
                    val compactLabel = if (playCount2 != null) formatCompactCount(playCount2) else null
                    val upvoteCount2 = item2.upvoteCount
                    val upvoteCount3 = if (upvoteCount2 != null) formatCompactCount(upvoteCount2) else null
                    val groupLabel5 = item2.modelBadge
                    // The model badge is converted to its UI form only when present.
                    val modelBadge = if (groupLabel5 != null) toModelBadgeUi(groupLabel5) else null
                    val boolean0 = item2.isPreview()
                    composer.startReplaceGroup(1785078586)
                    val onSongSelected = callback as (SongListData) -> Unit
                    // The select action is keyed on both the callback and the song, so a different
                    // song at this index gets a fresh action.
                    val selectInvalid = composer.changed(onSongSelected) or composer.changed(item2)
                    var songSelectedAction = composer.rememberedValue()
                    if (selectInvalid || songSelectedAction === Composer.Empty) {
                        songSelectedAction = SongSelectedAction(onSongSelected, item2)
                        composer.updateRememberedValue(songSelectedAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1785084506)
                    val onExtraClick = extra as (SongListData) -> Unit
                    // The secondary click callback is keyed only on the handler, not on the song.
                    val clickInvalid = composer.changed(onExtraClick)
                    var clickCallback = composer.rememberedValue()
                    if (clickInvalid || clickCallback === Composer.Empty) {
                        clickCallback = ClickCallback(onExtraClick, 1)
                        composer.updateRememberedValue(clickCallback)
                    }
                    composer.endReplaceGroup()
                    SongRow(
                        null, 0L, 0L, imageUrl, label, badge, modelBadge, compactLabel, upvoteCount3,
                        null, null, songSelectedAction as SongSelectedAction, null, null, false, boolean0, false,
                        clickCallback as ClickCallback, composer, 0, 384, 91655
                    )
                    // This footer spacer uses colour 0L instead of the theme colour used by the
                    // other list kinds.
                    SpacerFooter(null, 1f, 0L, composer, 48, 5)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Credit package rows: the package at this index supplies a formatted price
                    // and a product id.
                    val packagesList = source as List<Package>
                    val item2 = packagesList.get(index)
                    composer.startReplaceGroup(-155355521)
                    val emptyStr3 = item2.product.price.formatted
                    // The product id has "_credits" removed and must then parse as an integer, or
                    // toInt throws NumberFormatException; for example, "100_credits" gives "100"
                    // and quantity 100 for the plural string.
                    val replace = item2.product.id.replace("_credits", "")
                    val num = replace.toInt()
                    val compactProductIdentifier = pluralStringResource(2131755010, num, arrayOf<Any?>(replace.toInt()), composer)
                    // The label becomes the plural text, then " - ", then the formatted price.
                    val emptyStr6 = compactProductIdentifier + " - " + emptyStr3
                    // A row is shown as selected when the selected package in extra equals this
                    // one; a null selection leaves every row unselected.
                    val createAppTitleContent3 = extra as Package?
                    val isSelected = createAppTitleContent3 == item2
                    composer.startReplaceGroup(549196664)
                    val onSelect = callback as (Package) -> Unit
                    val selectInvalid = composer.changed(onSelect) or composer.changedInstance(item2)
                    var selectAction = composer.rememberedValue()
                    if (selectInvalid || selectAction === Composer.Empty) {
                        // The select action is rebuilt when the handler or the package instance
                        // changes, so it always passes this row's package.
                        selectAction = SelectItemAction(9, onSelect, item2)
                        composer.updateRememberedValue(selectAction)
                    }
                    composer.endReplaceGroup()
                    // Draws the selectable row, then a footer spacer that uses weight 0 and a
                    // different flag set from the other kinds.
                    selectableRow(null, selectAction as SelectItemAction, emptyStr6, isSelected, composer, 0)
                    composer.startReplaceGroup(-2079281647)
                    val colors: AppColors = composer.consume(LocalAppColors)
                    composer.endReplaceGroup()
                    SpacerFooter(null, 0f, colors.playButtonFill, composer, 0, 3)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch falls through to here, including branches that skipped their group.
        return Unit
    }
}
