/*
 * Pairs a loading flag for setting with the chosen Active Power selection.
 */
package activepower

public data class EldeTorActivePowerContentUiState(
  val isSetLoading: Boolean,
  val selectionContent: SelectionContent,
)
