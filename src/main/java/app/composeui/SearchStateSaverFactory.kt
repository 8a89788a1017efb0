/*
 * Holds the save half of the search state saver, which stores only the current search text, and a
 * Koin factory for the system name location view model.
 */
package app.composeui

import androidx.compose.runtime.saveable.SaverScope
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState.BottomSheetStateSavable
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SearchStateSaverFactory: SaverScope.(BottomSheetSearchState) -> BottomSheetStateSavable? = {
  BottomSheetStateSavable(it.searchValue.value)
}

/**
 * Destructures the first Koin parameter as editMode, and resolves the six other constructor
 * arguments from the scope.
 */
val EldeTorSystemNameLocationViewModelFactory:
  Scope.(ParametersHolder) -> EldeTorSystemNameLocationViewModel = { (editMode: Boolean) ->
  EldeTorSystemNameLocationViewModel(editMode, get(), get(), get(), get(), get(), get())
}
