package ui.state

import app.measure.PlantEntity

/**
 * Ready state holding the loaded [PlantEntity].
 */
data class PlantReadyState(

    public val plant: PlantEntity
) : PlantState()
