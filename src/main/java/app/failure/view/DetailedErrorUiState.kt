package app.failure.view

import de.telnevio.apps.android.core.entity.DetailedError

/** What the error detail screen shows: loading, the error with its remedies, or a failure message. */
sealed class DetailedErrorUiState

object DetailedErrorLoadingState : DetailedErrorUiState()

data class DetailedErrorReadyState(val error: DetailedError) : DetailedErrorUiState()

data class DetailedErrorErrorState(val message: String) : DetailedErrorUiState()
