package ui.state

/** The energy balance's plant (SharedViewModel.plantState): PlantReadyState or state.PlantErrorState. */
abstract class PlantState
