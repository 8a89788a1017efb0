package rapidshutdownmapper

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenInitiator
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenOperationMode
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model.ApiNorroRenInitiatorV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model.ApiNorroRenOperationModeV2
import oblenix.NorroRenProperties

/**
 * The device's rapid shutdown properties as the screens' configuration: a missing mode reads as
 * off, a missing initiator stays null (the settings screen then offers the digital input). The
 * device's SMA fast shutdown is the screens' third mode, as the data source writes it back.
 */
fun NorroRenProperties?.toNorroRenConfiguration(): NorroRenConfiguration = NorroRenConfiguration(
    operationMode = when (this?.operationMode) {
        ApiNorroRenOperationModeV2.On -> NorroRenOperationMode.On
        ApiNorroRenOperationModeV2.FstShtdownSma -> NorroRenOperationMode.SunSpecShutdown
        ApiNorroRenOperationModeV2.Off, null -> NorroRenOperationMode.Off
    },
    initiator = when (this?.initiator) {
        ApiNorroRenInitiatorV2.DigIn -> NorroRenInitiator.DigitalInput
        ApiNorroRenInitiatorV2.ACPvDscon -> NorroRenInitiator.AcDisconnect
        null -> null
    },
)
