/*
 * Rebuilds a BottomSheetSearchState from its saved form, keeping only the search text, and each
 * access of this property returns a new lambda.
 */
package app.composeui

import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState.BottomSheetStateSavable

val SearchStateRestorer: (BottomSheetStateSavable) -> BottomSheetSearchState
    get() = {
    BottomSheetSearchState(it.searchValue)
  }
