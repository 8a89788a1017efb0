/*
 * Drives the browser login. Each value from the view model's errorFlow opens the backend's OpenID
 * Connect authorization page in a Custom Tab, with that value as the state parameter. The redirect
 * comes back through onNewIntent, which reads the code and challenge and sends a LoginEvent to the
 * view model's loginStore. A later navigation event moves on to HomeActivity. The Compose screen
 * renders uiState and passes login clicks and backend choices to the view model.
 */
package de.telnevio.installer.features.login.auth

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import auth3.AuthResult
import loginstate.LoginEvent
import app.constants.DefaultHolder
import de.telnevio.apps.android.api.SMABackend
import de.telnevio.installer.R
import de.telnevio.installer.features.home.view.HomeActivity
import kotlinx.coroutines.launch
import ui.loading.LoadingActivity
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.theme.AppTheme
import utils.ColorUtils
import java.net.URLEncoder

class AuthActivity : LoadingActivity() {

    private val viewModel by viewModel<AuthViewModel>()

    val edgeToEdge: Boolean = true

    override fun usesFixedFontScale() = false

    private val defaultHolder by inject<DefaultHolder>()

    companion object {
        const val requestCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels collection when the activity stops and restarts it on the next
        // start, so a Custom Tab is launched only while the activity is at least STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission opens a fresh login page. The redirect URI is URL-encoded because
                // it is embedded as a query value, and the path is appended directly to buildUrl's
                // result with no separator.
                viewModel.errorFlow.collect { challenge ->
                    // Opens the login page of the backend in a Custom Tab
                    val url = "${get<SMABackend>().buildUrl("login", true)}auth/realms/SMA/protocol/openid-connect/auth?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=${
                        URLEncoder.encode(defaultHolder.redirectUri, "UTF-8") }&state=$challenge&scope=offline_access"

                    val toolbarColor = ColorUtils.resolveColor(this@AuthActivity, R.color.loginChromeTab)

                    val customTabsIntentBuilder = CustomTabsIntent.Builder()
                    customTabsIntentBuilder.setShowTitle(false)

                    customTabsIntentBuilder.setCloseButtonPosition(CustomTabsIntent.CLOSE_BUTTON_POSITION_START)

                    customTabsIntentBuilder.setUrlBarHidingEnabled(true)

                    // OR-ing with Color.BLACK (0xFF000000) sets the alpha byte to FF, so the
                    // toolbar and navigation bar are fully opaque. The secondary toolbar takes the
                    // resolved colour unchanged.
                    customTabsIntentBuilder.setToolbarColor(Color.BLACK or toolbarColor)
                    customTabsIntentBuilder.setSecondaryToolbarColor(toolbarColor)
                    customTabsIntentBuilder.setNavigationBarColor(Color.BLACK or toolbarColor)

                    customTabsIntentBuilder.apply {
                        setStartAnimations(this@AuthActivity, R.anim.fade_in, R.anim.fade_out)
                        setExitAnimations(this@AuthActivity, R.anim.fade_in, R.anim.fade_out)

                    }

                    customTabsIntentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)

                    val customTabsIntent = customTabsIntentBuilder.build()
                    customTabsIntent.intent.data = Uri.parse(url)
                    startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Finishing after starting HomeActivity keeps Back from returning to the login
                // screen.
                viewModel.navigationEvents.collect {
                    startActivity(Intent(this@AuthActivity, HomeActivity::class.java))
                    finish()
                }
            }
        }

        setContent {
            val authState by viewModel.uiState.collectAsStateWithLifecycle()


            AppTheme {
                AuthScreenContent(
                    authState = authState,
                    onLoginClick = viewModel::storeLoginTime,
                    onBackendSelected = viewModel::selectBackend
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val uri = intent.data
        uri?.also {
            when {
                // The redirect prefix is checked before the login-button prefix. An intent without
                // data, or a URI matching neither prefix, is ignored.
                uri.toString().startsWith(defaultHolder.redirectUri) -> {
                    val code = uri.getQueryParameter(defaultHolder.code)
                    val challenge = uri.getQueryParameter(defaultHolder.challenge)

                    // A result is built only when both parameters are present. Otherwise
                    // Result(null) is still sent, so every redirect produces an event.
                    val loginResult = if (code != null && challenge != null) {
                        AuthResult(code, challenge)
                    } else {
                        null
                    }
                    // trySend does not suspend, so it can be called from this non-coroutine
                    // callback.
                    viewModel.loginStore.events.trySend(LoginEvent.Result(loginResult))
                }

                uri.toString().startsWith(defaultHolder.loginButton) -> {
                    viewModel.loginStore.events.trySend(LoginEvent.ExecuteLogin)
                }
            }
        }

    }
}
