/*
 * Renders the login screen from the view model's state. The title and subtitle switch on the
 * sign-up flag, and each authentication option gets a button that dispatches its event back to the
 * view model. The agreement caption has tappable terms and privacy spans, and a dimming overlay
 * with a loading indicator shows while authentication is loading. The view model's effects are
 * collected once and forwarded to the OAuth and phone callbacks. The caption's layout is saved
 * into a ref on each text layout, and the tap handler reads that ref to map a tap to a character
 * offset.
 */
package app.login

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dispatch.AuthenticationButton
import loading.LoadingIndicator
import app.theme.AppTheme
import com.calvazo.android.R
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenEvent
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel
import kotlin.jvm.internal.Ref

/**
 * onOauth and onPhoneAuthClicked are invoked only from the collected effects, while the terms and
 * privacy callbacks are invoked only from taps on the caption.
 */
@Composable
fun LoginScreen(
    loginViewModel: LoginScreenViewModel,
    onOauth: (Boolean, Uri) -> Unit,
    onPhoneAuthClicked: (Boolean) -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {

    // Because it is keyed on Unit, collection starts once on entering composition and is cancelled
    // on leaving. It keeps the callbacks from the first composition.
    LaunchedEffect(Unit) {
        LoginOAuthEffect(loginViewModel, onOauth, onPhoneAuthClicked)
    }

    // Collected with lifecycle awareness, so each new state triggers recomposition only while the
    // lifecycle is at least STARTED.
    val loadedState by loginViewModel.state.collectAsStateWithLifecycle()

    // Read once per composition and shared by the tap handler's key and the loading overlay below.
    val authLoading = loadedState.authLoading

    // SpaceEvenly spreads the title, subtitle, button list and caption over the height that
    // remains after the 32dp padding.
    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.background)
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = if (loadedState.isSignUp) {
                stringResource(R.string.login_sign_up_title)
            } else {
                stringResource(R.string.login_title)
            },
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )


        Text(
            text = if (loadedState.isSignUp) {
                stringResource(R.string.login_sign_up_subtitle)
            } else {
                stringResource(R.string.login_subtitle)
            },
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Buttons follow the order of the options list, and an empty list leaves this column
            // empty.
            loadedState.authenticationOptions.forEach { authenticationOption ->

                AuthenticationButton(
                    null,
                    authenticationOption.icon,
                    stringResource(authenticationOption.title),
                ) {
                    // A click only dispatches the option's event; this screen does not navigate by
                    // itself.
                    loginViewModel.dispatch(authenticationOption.authenticationEvent)
                }

            }
        }

        val termsText = stringResource(R.string.action_terms_of_service_text)
        val privacyPolicyText = stringResource(R.string.action_privacy_policy_text)
        // Both link texts are formatted into the agreement string, so their spans below are found
        // by searching the result.
        val fullText = stringResource(
            R.string.login_signing_in_agreement,
            termsText,
            privacyPolicyText,
        )

        // indexOf finds the first occurrence. For example, with fullText "Accept Terms and
        // Privacy" and termsText "Terms", start is 7 and the exclusive end is 12.
        val termsSpanStart = fullText.indexOf(termsText)
        val termsSpanEnd = termsSpanStart + termsText.length

        // The same search is made for the privacy text, and again the first occurrence wins.
        val privacySpanStart = fullText.indexOf(privacyPolicyText)
        val privacySpanEnd = privacySpanStart + privacyPolicyText.length

        // The full text is appended first, so the annotation and style ranges index into it.
        val annotatedText = buildAnnotatedString {
            append(fullText)

            // The tap handler queries only this tag; it never reads the annotation value.
            addStringAnnotation(
                tag = "TERMS",
                annotation = "terms",
                start = termsSpanStart,
                end = termsSpanEnd,
            )
            // The style covers exactly the annotated range, so the highlighted words are the ones
            // that react to taps.
            addStyle(
                style = SpanStyle(
                    color = AppTheme.colors.accent,
                    fontWeight = FontWeight.Medium,
                ),
                start = termsSpanStart,
                end = termsSpanEnd,
            )

            addStringAnnotation(
                tag = "PRIVACY",
                annotation = "privacy",
                start = privacySpanStart,
                end = privacySpanEnd,
            )
            addStyle(
                style = SpanStyle(
                    color = AppTheme.colors.accent,
                    fontWeight = FontWeight.Medium,
                ),
                start = privacySpanStart,
                end = privacySpanEnd,
            )
        }

        // The ref is kept across compositions, and pointerInput is rebuilt when the loading flag or
        // text changes.
        val textLayoutRef = remember { Ref.ObjectRef<TextLayoutResult?>() }

        // onTextLayout stores the newest layout in the ref, and the handler reads it at tap time
        // rather than at creation.
        Text(
            text = annotatedText,
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(
                    key1 = authLoading,
                    key2 = annotatedText,
                    block = TermsTextPointerHandler(
                        textLayoutRef,
                        annotatedText,
                        authLoading,
                        onTermsClicked,
                        onPrivacyPolicyClicked,
                    ),
                ),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            onTextLayout = { textLayoutRef.element = it },
            style = AppTheme.typography.caption,
        )
    }

    // Shown only while authLoading is true, as a half-transparent black layer with a 64dp
    // indicator centred in it.
    if (authLoading) {
        Box(
            modifier = Modifier
                .background(color = Color.Black.copy(alpha = 0.5f))
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            LoadingIndicator(modifier = Modifier.size(64.dp))
        }
    }

}
