package de.telnevio.apps.android.compose.ui.component.bottomsheet.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import app.composeui.SearchStateRestorer

/** A search state kept across recreation (its search text). */
@Composable
fun rememberBottomSheetSearchState(): BottomSheetSearchState = rememberSaveable(
    saver = Saver(save = { BottomSheetSearchState.BottomSheetStateSavable(it.searchValue.value) }, restore = SearchStateRestorer),
) { BottomSheetSearchState() }
