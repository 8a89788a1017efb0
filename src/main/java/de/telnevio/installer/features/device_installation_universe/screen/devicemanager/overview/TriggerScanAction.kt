package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

/**
 * Requests a new scan by emitting true on the view model's scan trigger.
 * */
internal class TriggerScanAction(private val model: DeviceManagerOverviewViewModel) {
    suspend operator fun invoke() {
        // Suspends until the trigger accepts the value, so the caller must be in a coroutine.
        model.refreshTrigger.emit(true)
    }
}
