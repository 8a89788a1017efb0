/*
 * Renders a plant profile state into the activity's view binding, and is called as a function with
 * each new state. Loading and error states change nothing. For a loaded state, the large image is
 * loaded asynchronously through the activity's lazily created image loader. The text items are
 * then filled from the profile's fields.
 */
package solrolio

import de.telnevio.installer.R
import de.telnevio.installer.features.plant_profile.view.SolroLioActivity
import app.ui.InstallerTypeLabels
import formatting.toValueAndUnit
import coil.request.ImageRequest
import state.SolroLioError as PlantProfileError
import state.SolroLioLoaded as PlantProfileLoaded
import state.SolroLioLoading as PlantProfileLoading
import state.SolroLioState as PlantProfileState

class SolroLioBinder(val activity: SolroLioActivity) :
    (PlantProfileState) -> Unit {

    override fun invoke(state: PlantProfileState) {

        val defaultId = SolroLioActivity.DEFAULT_ID

        when (state) {
            is PlantProfileLoading -> {
            }
            is PlantProfileLoaded -> {
                state.profile.apply {
                    // When the activity's binding is null, nothing is rendered for this state.
                    activity.binding?.apply {
                        val url = activity.largeImageLink

                        plantImageView.also {
                            // An empty link skips the request and shows the placeholder directly.
                            // A non-empty link shows the same placeholder while loading and again
                            // if loading fails.
                            if (url.isNotEmpty()) {
                                activity.imageLoaderLazy.value.enqueue(
                                    ImageRequest.Builder(it.context)
                                        .data(url)
                                        .target(it)
                                        .placeholder(activity.applicationContext.getDrawable(R.drawable.ic_image_placeholder))
                                        .error(activity.applicationContext.getDrawable(R.drawable.ic_image_placeholder))
                                        .build()
                                )
                            } else {
                                it.setImageDrawable(activity.applicationContext.getDrawable(R.drawable.ic_image_placeholder))
                            }
                        }
                        plantNameView.text = plantName
                        addressItem.setProfileItemValue(address)
                        operatorItem.setProfileItemValue(plantOperator)
                        // The installer type label is formatted from the profile's startUpUtc
                        // value through InstallerTypeLabels.
                        installerTypeItem.setProfileItemValue(InstallerTypeLabels.format(startUpUtc))
                        // The value and unit are joined with one space. For example, a pair of
                        // "10" and "kW" is shown as "10 kW".
                        powerItem.setProfileItemValue(dcPowerInputMax.toValueAndUnit()
                            .let { "${it.first} ${it.second}" })
                        // Each device goes on its own line after a trailing comma, so devices A
                        // and B show as "A,\nB". An empty list gives an empty string.
                        devicesItem.setProfileItemValue(devices.joinToString(",\n"))
                    }
                }
            }
            is PlantProfileError -> {
            }
        }
    }
}
