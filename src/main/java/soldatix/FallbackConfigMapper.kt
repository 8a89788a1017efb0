/*
 * Turns the API's fallback option ranges into domain limits, returning null unless every nested
 * option, minimum and maximum is present.
 */
package soldatix

import app.state.model.GmsGarvaVoOptions
import app.state.store.ApiGmsGarvaVoOptionsV2
import kotlin.math.roundToInt

fun ApiGmsGarvaVoOptionsV2.toFallbackConfig(): GmsGarvaVoOptions? {
  // Each elvis return ends the whole mapping, so a single missing bound yields null instead of a
  // partial result.
  val options = this.options ?: return null
  val maxValueInPercent = options.maxValueInPercent ?: return null
  val maxValueInPercentMin = maxValueInPercent.minimum ?: return null
  val maxValueInPercentMax = maxValueInPercent.maximum ?: return null
  val timeoutInSeconds = options.timeoutInSeconds ?: return null
  val timeoutInSecondsMin = timeoutInSeconds.minimum ?: return null
  val timeoutInSecondsMax = timeoutInSeconds.maximum ?: return null
  val fallbackModeOptions = options.fallbackModes ?: return null
  val apiFallbackModes = fallbackModeOptions.enumValues ?: return null
  // Null list entries are skipped, and toSet collapses duplicate modes.
  val fallbackModes = apiFallbackModes.mapNotNull { m ->
    m?.let { apiMode -> FallbackModeMapper.toDomain(apiMode) }
  }.toSet()
  // Percent bounds are rounded to whole numbers, so 99.5 becomes 100; timeout bounds pass through
  // unchanged.
  return GmsGarvaVoOptions(
    fallbackModes = fallbackModes,
    maxValueInPercentMin = maxValueInPercentMin.roundToInt(),
    maxValueInPercentMax = maxValueInPercentMax.roundToInt(),
    timeoutInSecondsMin = timeoutInSecondsMin,
    timeoutInSecondsMax = timeoutInSecondsMax
  )
}
