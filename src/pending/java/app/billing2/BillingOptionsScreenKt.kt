/*
 * Draws the billing options screen: a split background, a back bar, a remaining-credits bar, a
 * songs-remaining line, a horizontal pager of plan cards and a footer of contact, privacy and
 * terms links, with a loading overlay on top. All data is read from the view model's state flow
 * with null-safe defaults. User actions leave through the callback parameters or as BillingEvents
 * sent to the view model. Two effects run alongside composition: one collects the view model's
 * effects, and the other scrolls the pager to the current plan whenever the plan list changes.
 */
package app.billing2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema
import com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel
import java.text.NumberFormat
import java.util.Locale

/**
 * With a null viewModel every value falls back to its default: no pages, zero credits, and the
 * free-plan text because the missing level counts as 0. View-model events then do nothing, while
 * the callback parameters still fire.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillingOptionsContent(
    viewModel: BillingOptionsViewModel?,
    onBackClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onContactUsClicked: () -> Unit,
    onStripePlanRedirect: () -> Unit,
    onTopUpClicked: () -> Unit,
) {
    val context = LocalContext.current
    // The Unit key starts this effect once when the content enters composition and cancels it when
    // the content leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) {
        viewModel?.collectEffects(context, onStripePlanRedirect)
    }

    // state is null whenever viewModel is null, which is why every read below uses safe calls with
    // a fallback.
    val state = viewModel?.flow?.collectAsStateWithLifecycle2()?.value

    // The page count is read through a lambda, so the pager follows the current plan list size,
    // and an absent list gives zero pages.
    val pagerState = rememberPagerState(
        pageCount = {
            state?.subscriptionPlans?.size ?: 0
        })
    val subscriptionPlans = state?.subscriptionPlans

    // brings the current plan into view once the plans are known
    LaunchedEffect(subscriptionPlans) {
        // indexOfFirst gives -1 when no plan matches the current level, and the elvis gives -1
        // when there is no state. Both cases skip the scroll. For example, plans at levels 0, 400
        // and 800 with a current level of 400 scroll to page 1.
        val currentIndex = state?.subscriptionPlans
            ?.indexOfFirst { plan -> plan.level == state.currentPlan?.level } ?: -1
        if (currentIndex >= 0) {
            pagerState.scrollToPage(currentIndex)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray),
        contentAlignment = Alignment.Center,
    ) {
        // Children of this Box draw in order. The star image covers the top half and the plain box
        // below covers the bottom half, and both sit behind the Column drawn after them.
        Image(
            painter = painterResource(R.drawable.img_login_star_background_v4),
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.TopCenter),
            contentDescription = null,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Fit
        )
        Box(
            modifier = Modifier
                .background(SunoThemeProvider.colors.backgroundSecondary)
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.BottomCenter)
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
        ) {

            TopAppBar(
                title = {},
                modifier = Modifier,
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = {},
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    scrolledContainerColor = Color.Transparent,
                ),
            )

            // The number is grouped for the device locale, so 12500 shows as "12,500" in a US
            // English locale; a missing state shows "0".
            val currentCreditsAmount =
                NumberFormat.getNumberInstance(Locale.getDefault()).format(state?.currentCreditAmount ?: 0)
            val percentageCreditsRemaining = state?.percentageCreditsRemaining ?: 0f
            RemainingCreditsProgressBar(
                modifier = Modifier
                    .padding(vertical = 32.dp)
                    .width(200.dp),
                percentRemaining = percentageCreditsRemaining,
                text = currentCreditsAmount,
                label = stringResource(R.string.label_credits_balance)
            )
            val configuration = LocalConfiguration.current
            // screenWidthDp is the whole screen width, not the width of this Box, so page sizes
            // follow the device width.
            val screenWidth = configuration.screenWidthDp.dp

            val pageSize = 0.8f
            // This side padding centres one fixed-size page and lets the neighbouring pages peek
            // in. On a 400dp screen a page is 320dp wide, and each side gets (400 - 320) / 2 =
            // 40dp.
            val padding = (screenWidth - screenWidth * pageSize) / 2

            val songsText = buildAnnotatedString {
                // A missing level counts as the free plan, level 0. This choice picks both the
                // plural message and the text that follows it.
                val isFreePlan = (state?.currentPlan?.level ?: 0) == 0
                val songsRemaining = state?.songsRemaining ?: 0
                val message = if (isFreePlan) {
                    pluralStringResource(R.plurals.msg_songs_remaining_plural, songsRemaining, songsRemaining)
                } else {
                    pluralStringResource(R.plurals.msg_songs_remaining_plural_no_likes, songsRemaining, songsRemaining)
                }
                withStyle(SpanStyle(color = Color.Red)) {
                    append(message)
                }
                // Free plans get a plain note. Paid plans with top-up access get a clickable span
                // that calls onTopUpClicked, and other paid plans get no extra text.
                if (isFreePlan) {
                    append(" ")
                    append(stringResource(R.string.msg_free_plan_note))
                } else if (state?.hasTopUpsAccess == true) {
                    append(" ")
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = "top-up",
                            styles = TextLinkStyles(
                                style = SpanStyle(color = SunoThemeProvider.colors.textPrimary),
                                hoveredStyle = SpanStyle(color = SunoThemeProvider.colors.textPrimary.copy(alpha = 0.5f)),
                                pressedStyle = SpanStyle(color = SunoThemeProvider.colors.textPrimary.copy(alpha = 0.5f)),
                            ),
                            linkInteractionListener = { onTopUpClicked() },
                        )
                    ) {
                        append(stringResource(R.string.msg_click_here_for_more_credits))
                    }
                }
            }
            Text(
                text = songsText,
                style = SunoThemeProvider.typography.paragraph,
            )

            HorizontalPager(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = pagerState,
                contentPadding = PaddingValues(start = padding, end = padding),
                pageSpacing = 18.dp,
                pageSize = PageSize.Fixed(screenWidth * pageSize),
            ) { index ->
                val pageContext = LocalContext.current
                // The pager's page count comes from the size of this same list, so index ranges
                // over plans.
                val plans = state?.subscriptionPlans ?: listOf()
                val cardPageSpacing = 16.dp
                SunoCard(
                    modifier = Modifier
                        .padding(end = cardPageSpacing),
                    label = plans[index].title.replaceFirstChar { char -> char.uppercase() },
                    featuredLabel = if (state?.currentPlan?.level == plans[index].level) {
                        // The plan matching the current level shows the current-plan label in
                        // place of its own featured label, and its primary button is disabled.
                        stringResource(R.string.current_plan)
                    } else {
                        plans[index].featuredLabel
                    },
                    labelSubtitle = plans[index].labelSubtitle,
                    price = plans[index].price,
                    priceSubtitle = plans[index].priceSubtitle,
                    description = plans[index].description,
                    primaryButtonLabel = stringResource(R.string.get_started),
                    onPrimaryClicked = {
                        if (plans[index].level == 0) {
                            // A level-0 plan sends no event when its button is pressed.
                            return@SunoCard
                        }
                        val level = if (plans[index].level == 400) {
                            // A level-400 card asks for 400 unless the user is already at 400 or
                            // higher, and then it asks for 800. For example, current 0 gives 400,
                            // and current 400 gives 800. Every other level is passed through
                            // unchanged.
                            if ((state?.currentPlan?.level ?: 0) >= 400) {
                                800
                            } else {
                                400
                            }
                        } else {
                            plans[index].level
                        }
                        viewModel?.event(
                            BillingEvents.Begin(
                                currentActivity = pageContext.getActivity(),
                                plan = UsagePlanSchema(level = level),
                                isUpgrade = (state?.currentPlan?.level
                                    ?: 0) < plans[index].level,
                            )
                        )
                    },
                    primaryButtonEnabled = state?.currentPlan?.level != plans[index].level,
                    secondaryButtonLabel = stringResource(R.string.stripe_link_label),
                    onSecondaryClicked = {
                        viewModel?.event(BillingEvents.GetStripePlanRedirect)
                    },
                    secondaryButtonEnabled = enableStripeLink(),
                    features = plans[index].features.toList(),
                    scrollState = rememberScrollState(),
                    infoHyperlinks = plans[index].infoHyperlinks
                )
            }
            // Each link is wrapped in a string annotation whose annotation value the tap handler
            // matches. Tags are set but never read.
            val annotatedString = buildAnnotatedString {
                append(stringResource(R.string.label_question))
                append(" ")
                pushStringAnnotation(tag = "CONTACT_US", annotation = "contact_us")
                withStyle(
                    SpanStyle(
                        color = SunoThemeProvider.colors.textPrimary,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(stringResource(R.string.contact_us))
                }
                pop()
                append("\n")
                pushStringAnnotation(tag = "PRIVACY", annotation = "privacy")
                withStyle(
                    SpanStyle(
                        color = SunoThemeProvider.colors.textPrimary,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append(stringResource(R.string.label_privacy_policy))
                }
                pop()
                // The separator is underlined like the links but carries no annotation, so taps on
                // it do nothing.
                withStyle(
                    SpanStyle(
                        color = SunoThemeProvider.colors.textPrimary,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append(" | ")
                }
                pushStringAnnotation(tag = "TERMS", annotation = "terms")
                withStyle(
                    SpanStyle(
                        color = SunoThemeProvider.colors.textPrimary,
                        textDecoration = TextDecoration.Underline,
                    )
                ) {
                    append(stringResource(R.string.label_terms_and_conditions))
                }
                pop()
            }
            // onTextLayout fills this in, and the tap handler uses it to turn a touch position
            // into a character offset. Taps that arrive before the first layout are ignored.
            var layoutResult: TextLayoutResult? = null
            Text(
                text = annotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 32.dp)
                    .pointerInput(Unit) {
                        detectTapGestures { pos ->
                            layoutResult?.let { result ->
                                val offset = result.getOffsetForPosition(pos)
                                // A zero-width range at the tapped offset returns only the
                                // annotations covering that character. Taps on the question text
                                // or the separator find none, and values outside the three handled
                                // ones are ignored.
                                annotatedString.getStringAnnotations(offset, offset)
                                    .firstOrNull()?.let {
                                        when (it.item) {
                                            "contact_us" -> onContactUsClicked()
                                            "privacy" -> onPrivacyPolicyClicked()
                                            "terms" -> onTermsClicked()
                                        }
                                    }
                            }
                        }
                    },
                color = SunoThemeProvider.colors.textSecondary,
                textAlign = TextAlign.Center,
                onTextLayout = { layoutResult = it },
                style = SunoThemeProvider.typography.paragraph.copy(
                    lineHeight = 24.sp
                ),
            )
        }

        // overlay loading
        if (state?.showOverlayLoading == true) {
            // The overlay covers the whole screen and takes pointer input, so touches land on it
            // rather than on the content drawn beneath it while loading is shown.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.LightGray.copy(alpha = 0.5f))
                    .pointerInput(Unit) {
                        /*NO-OP*/
                    },
                contentAlignment = Alignment.Center
            ) { SunoCircularProgressIndicator() }
        }
    }
}
