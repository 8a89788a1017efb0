/*
 * Opens the energy-balance screen for a tapped plant, passing its id, installation unit, last PV
 * power and both image links as intent extras.
 */
package plantlist.ui

import android.content.Intent
import de.telnevio.installer.features.plantenergybalance.view.PlantEnergyBalanceActivity
import de.telnevio.installer.features.plantlist.view.PlantListActivity
import app.measure.PlantUiEntity

class PlantOpenHandler(val activity: PlantListActivity) : Function1<PlantUiEntity, Unit> {

    override fun invoke(plantUiEntity: PlantUiEntity) {
        val intent = Intent(activity, PlantEnergyBalanceActivity::class.java)
        val plantEntity = plantUiEntity.plantEntity
        intent.putExtra("plant_id_extra", plantEntity?.plantId)
        intent.putExtra(
            "plant_start_up_extra",
            plantEntity?.installation?.unit
        )
        val liveEnergyEntity = plantUiEntity.liveEnergyEntity
        intent.putExtra(
            "plant_last_pv_power",
            liveEnergyEntity?.pvGeneration ?: Double.NaN
        )
        // Missing links or plant data are put as null extras.
        intent.putExtra("plant_small_image_link", plantEntity?.smallImageLink)
        intent.putExtra("plant_large_image_link", plantEntity?.largeImageLink)
        activity.startActivity(intent)
    }

}
