/*
 * Stores a newly typed PIC in the view model's picFlow, overriding the source value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

internal data class PicChangeUpdate(private val model: EldeTorPicRidViewModel, private val pic: String) {
    operator fun invoke() {
        model.picFlow.value = pic
    }
}
