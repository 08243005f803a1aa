/*
 * Hosts the Compose UI under AppTheme and sends each launch or later Intent to DeepLinkViewModel.
 * The Intent goes first as a web deep link, then also as an internal one when it carries a data
 * URI. onCreate sets up the captcha client before handling the launch Intent, and onDestroy
 * releases that client and the Braze manager for this activity.
 */
package com.calvazo.android

import app.analytics.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.coroutine.HCaptchaClient
import com.lokalise.sdk.LokaliseContextWrapper
import javax.inject.Inject
import app.main.DeepLinkViewModel
import app.main.MainActivityBase as BaseActivity
import app.theme.AppTheme
import messaging.BrazeManager

class MainActivity : BaseActivity() {

    private val viewModel: DeepLinkViewModel by viewModels()

    @Inject
    lateinit var brazeManager: BrazeManager

    @Inject
    lateinit var captchaManager: HCaptchaClient

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Wrapping the base context before anything reads resources means this activity's strings come
     * from the Lokalise-wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent { AppTheme { MainScreen() } }

        captchaManager.setUpHCaptcha(this)
        handleIntent(intent = intent)
        viewModel.mmpManager.initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        captchaManager.cleanUp()
        brazeManager.onDestroy(
            activity = this,
        )
    }

    /**
     * Runs when an already running activity gets a new Intent, which then takes the same path as
     * the launch Intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Every non-null Intent goes to handleWebDeepLink; an Intent without data triggers only that
     * call.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        viewModel.handleWebDeepLink(intent = intent)

        intent.data?.let { viewModel.handleInternalDeepLink(uri = it) }
    }
}
