/*
 * Renders the policy screen body as a composable function object: the scaffold's inner padding is
 * applied and one of three views is chosen from the ui state. Retry clicks and web page errors go
 * back to the view model, while pageErrorState is handed to the web view.
 */
package de.telnevio.installer.features.setting.view.policy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import policystate.PolicyUiState
import policyview.ErrorContent
import policyview.PolicyWebView
import webview.LoadingIndicator
import webview.WebScreenState

/**
 * Content of the policy screen: shows a loading indicator, an error with retry
 * or the policy page, padded vertically by the surrounding scaffold.
 */
class PolicyScreenContent(
    private val uiState: PolicyUiState,
    private val viewModel: PolicyViewModel,
    private val pageErrorState: WebScreenState
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Only top and bottom padding are applied, so content keeps the full width.
        Box(
            modifier = Modifier.padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding(),
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the Page branch uses pageErrorState; Loading and Error ignore it.
            when (val uiState = uiState) {
                is PolicyUiState.Loading -> LoadingIndicator.Loading()
                is PolicyUiState.Error -> ErrorContent(viewModel::onRefreshClick)
                is PolicyUiState.Page -> PolicyWebView(
                    uiState = uiState,
                    externalState = pageErrorState,
                    onError = viewModel::onPageError
                )
            }
        }
    }
}
