/*
 * Lays out the EvreTro screen as a full-size column padded with `LocalSpacing` values, so margins
 * follow the current theme spacing. A header always sits on top. Below it, content is chosen by
 * the content state: the data view, which receives the callbacks, a retry view, or nothing for
 * `Empty`.
 */
package evretro

import apiaccess.ExternalApiAccessContentState
import externalapi.EvreTroUiState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import retrycontent.EvreTroRetryContent
import app.ui.theme.LocalSpacing

class EvreTroScreenContent(
	private val uiState: EvreTroUiState,
	private val actions: EvreTroCallbacks
) {
	@Composable
	fun Content() {
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(
					start = LocalSpacing.current.screenHorizontal,
					top = LocalSpacing.current.screenTop,
					end = LocalSpacing.current.screenHorizontal,
					bottom = LocalSpacing.current.screenBottom,
				)
		) {
			EvreTroHeader()
			
			when (val contentState = uiState.contentState) {
				is ExternalApiAccessContentState.Data -> {
					EvreTroDataContent(
						contentState = contentState,
						actions = actions
					)
				}
				is ExternalApiAccessContentState.Retry -> {
					// Unlike the data content, the retry content is given no callbacks from
					// `actions`.
					EvreTroRetryContent()
				}
				is ExternalApiAccessContentState.Empty -> {
				}
			}
		}
	}
}
