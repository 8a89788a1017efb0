/*
 * Converts the API's NorroRen properties into the domain configuration by translating the
 * operation mode and the initiator enums one to one.
 */
package peldalio

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenInitiator
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenOperationMode
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model.ApiNorroRenInitiatorV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model.ApiNorroRenOperationModeV2
import oblenix.NorroRenProperties

fun NorroRenProperties.toNorroRenConfiguration(): NorroRenConfiguration {

  // A missing operation mode falls back to Off, so the configuration always has a mode;
  // FstShtdownSma maps to SunSpecShutdown.
  val operationMode = when (operationMode) {
    null, ApiNorroRenOperationModeV2.Off -> NorroRenOperationMode.Off
    ApiNorroRenOperationModeV2.On -> NorroRenOperationMode.On
    ApiNorroRenOperationModeV2.FstShtdownSma -> NorroRenOperationMode.SunSpecShutdown
  }
  // A missing initiator stays null and gets no default.
  val initiator = when (initiator) {
    null -> null
    ApiNorroRenInitiatorV2.DigIn -> NorroRenInitiator.DigitalInput
    ApiNorroRenInitiatorV2.ACPvDscon -> NorroRenInitiator.AcDisconnect
  }
  return NorroRenConfiguration(
    operationMode = operationMode,
    initiator = initiator
  )
}
