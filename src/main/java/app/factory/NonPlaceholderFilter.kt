package app.factory

import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

/**
 * Filters out pairs whose first value is an [ActivePowerFallbackRequestType.ComponentId.AfciGridSettingKey].
 */
class NonPlaceholderFilter : Function1<Pair<*, *>, Boolean> {

    override fun invoke(it: Pair<*, *>): Boolean {
        // Only the first element's type counts; the second is never read, and a null first passes.
        val isPlaceholderType = it.first is ActivePowerFallbackRequestType.ComponentId.CurrentDevice
        return !isPlaceholderType
    }
}
