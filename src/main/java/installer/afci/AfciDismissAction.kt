package installer.afci

import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsContentClickListener

/**
 * The continue button of the AFCI screen: submits the chosen restart type through the view model's
 * submittable; the lazy view model is created on first click if not yet present.
 */
class AfciDismissAction(
    @JvmField val holder: AfciSettingsContentClickListener,
) : () -> Unit {

    override fun invoke() {
        holder.onContinueClick()
    }
}
