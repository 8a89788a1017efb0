/*
 * Parses the given JSON into libraries, once per upstream collection, and exposes the result as a
 * StateFlow that starts at Loading.
 */
package de.telnevio.apps.android.licenses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mikepenz.aboutlibraries.Libs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds

class LibrariesViewModel(
    val jsonData: String,
) : ViewModel() {

    /**
     * Parsing runs on the IO dispatcher; sharing stops two seconds after the last collector
     * leaves, so short gaps such as a rotation do not restart the parse.
     */
    val uiState: StateFlow<LibrariesUiState> =
        flow<LibrariesUiState> { emit(LibrariesUiState.Data(Libs.Builder().withJson(jsonData).build().libraries)) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2.seconds), LibrariesUiState.Loading)
}
