package state

import de.telnevio.installer.features.plant_profile.uimodel.SolroLioUIEntity

/** The plant profile screen's state: loading, the loaded profile, or an error. */
sealed class SolroLioState

object SolroLioLoading : SolroLioState()

object SolroLioError : SolroLioState()

data class SolroLioLoaded(val profile: SolroLioUIEntity) : SolroLioState()
