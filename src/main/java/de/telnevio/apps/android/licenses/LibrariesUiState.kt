/*
 * Screen state: Loading until the parsed library list arrives, then Data holding it immutably.
 */
package de.telnevio.apps.android.licenses

import com.mikepenz.aboutlibraries.entity.Library
import kotlinx.collections.immutable.ImmutableList

sealed class LibrariesUiState {

    data object Loading : LibrariesUiState()

    data class Data(
        val libs: ImmutableList<Library>,
    ) : LibrariesUiState()
}
