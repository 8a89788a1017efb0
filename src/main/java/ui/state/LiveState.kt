package ui.state

/** The energy balance's values (SharedViewModel.energyBalanceState): state.LiveLoading, LiveReadyState, LiveErrorState. */
abstract class LiveState
