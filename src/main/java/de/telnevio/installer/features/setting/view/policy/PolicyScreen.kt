/*
 * Renders one legal page from two observed State holders. Reading state.value during composition
 * makes the screen recompose whenever a new PolicyUiState is published. navCallback is read only
 * inside the back and click lambdas, so the callback current at the moment of the press is used.
 * The title depends only on the policy, so it shows in every state, while the body switches
 * between the web view and the loading indicator.
 */
package de.telnevio.installer.features.setting.view.policy

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.policy.model.PolicyUiState
import de.telnevio.apps.android.api.entity.policy.Policy
import de.telnevio.installer.R
import webview.LoadingIndicator
import webview.WebPageClient
import webview.WebView
import webview.rememberWebViewState

/**
 * The policy screen (PolicyFragment): a top bar with the page's title and back, and the page of
 * [PolicyUiState.Loaded] in a web view; a loading indicator before the address is known or while
 * it reloads. System back and the arrow both leave through [FragmentNavCallback].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PolicyScreen(state: State<PolicyUiState>, navCallback: State<FragmentNavCallback>) {
    // Read once per composition; the title and the body both use this snapshot, so they always
    // describe the same state.
    val uiState = state.value
    // Takes over system back while this screen is composed, so the host does not pop on its own
    // and both exits run the same callback.
    BackHandler { navCallback.value.onBack() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        stringResource(
                            when (uiState.policy) {
                                // The when over the three Policy values is exhaustive, so adding a
                                // Policy value fails to compile until a title string is mapped
                                // here.
                                Policy.IMPRINT -> R.string.settings_legal_notice
                                Policy.PRIVACY -> R.string.settings_data_privacy
                                Policy.TERMS -> R.string.settings_terms_of_use
                            }
                        )
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { navCallback.value.onBack() }, modifier = Modifier.testTag("policy.back")) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // Every state other than Loaded shows the indicator, so any further PolicyUiState
            // subtype lands in the loading branch.
            when (uiState) {
                is PolicyUiState.Loaded -> {
                    // The web view state and the client are remembered inside the Loaded branch
                    // only, so they survive recompositions while the state stays Loaded and are
                    // dropped once it leaves that branch.
                    val webViewState = rememberWebViewState()
                    val client = remember { WebPageClient() }
                    // A later Loaded state with another url is handed to this same web view, and
                    // navigation inside the page is not reported back.
                    WebView(
                        url = uiState.url,
                        modifier = Modifier.fillMaxSize().testTag("policy.web_view"),
                        webViewState = webViewState,
                        webViewClient = client,
                        onUrlChanged = {},
                    )
                }
                else -> LoadingIndicator.instance.Content(Modifier, androidx.compose.runtime.currentComposer, 0, 1)
            }
        }
    }
}
