package universe

/**
 * The start screen of the device installation flow has no state of its own: it only hands the
 * commissioning mode on to the first screen (UniverseInitViewModel).
 */
object UniverseInitUiState
