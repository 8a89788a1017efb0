package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import listeners.PicRidScreenEvents

/**
 * Routes every screen event to the fragment's view model, so reads happen at call time and need
 * the fragment attached.
 */
class EldeTorPicRidCallbacks(val fragment: EldeTorPicRidFragment) : PicRidScreenEvents {

    override fun dismissSheet() = fragment.viewModel.dismissSheet()

    override fun hideSheet() = fragment.viewModel.hideBottomSheet()

    override fun onRidChange(rid: String) = fragment.viewModel.onRidChange(rid)

    override fun onPicChange(pic: String) = fragment.viewModel.onPicChange(pic)
}
