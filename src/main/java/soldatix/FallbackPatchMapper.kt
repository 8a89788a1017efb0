/*
 * Builds the JSON Patch replace operations for a fallback mode change, adding the limit values
 * only for the limit-setting mode.
 */
package soldatix

import app.state.model.ModeState
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.model.ApiGmsGarvaVoModeV2
import jsonpatch.JsonPatchItem

fun ModeState.toPatchOperations(): ArrayList<JsonPatchItem> {
  val replace = ApiJsonPatchOperation.Replace
  val fallbackMode = when (this) {
    is ModeState.Stopped -> ApiGmsGarvaVoModeV2.UsStp
    is ModeState.LimitSetting -> ApiGmsGarvaVoModeV2.UsFlb
  }
  // The mode operation always comes first, and Stopped produces only this single item.
  val addFallbackMode = arrayListOf(JsonPatchItem(replace, "/fallbackMode", fallbackMode.value))
  // LimitSetting appends its percentage and timeout, so the mode and both limits are replaced in
  // one patch.
  if (this is ModeState.LimitSetting) {
    addFallbackMode.addAll(
      listOf(
        JsonPatchItem(replace, "/maxValueInPercent", maxValueInPercent),
        JsonPatchItem(replace, "/timeoutInSeconds", timeoutInSeconds)
      )
    )
  }
  return addFallbackMode
}
