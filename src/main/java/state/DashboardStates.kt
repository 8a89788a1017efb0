package state

import ui.state.LiveState
import ui.state.PlantState

/** The energy balance is being loaded (SharedViewModel.startLiveUpdates). */
object LiveLoading : LiveState()

/** The plant could not be loaded (SharedViewModel.loadPlant). */
object PlantErrorState : PlantState()

/** A request of the energy balance's dashboard (SharedViewModel.dashboardRequests; nothing sends one yet). */
abstract class DashboardRequest
