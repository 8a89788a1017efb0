/*
 * Stores a newly typed RID in the view model's ridFlow, overriding the source value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

internal data class RidChangeUpdate(private val model: EldeTorPicRidViewModel, private val rid: String) {
    operator fun invoke() {
        model.ridFlow.value = rid
    }
}
