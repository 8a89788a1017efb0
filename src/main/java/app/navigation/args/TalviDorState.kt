/*
 * TalviDor state: either a loaded configuration or no data.
 */
package app.navigation.args

import de.telnevio.domain.device_installation_universe.entity.talvidor.TalviDorConfiguration

interface TalviDorState {

    data class Data(val talviDorConfiguration: TalviDorConfiguration) : TalviDorState

    data object NoData : TalviDorState
}
