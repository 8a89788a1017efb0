/*
 * Saves a NorroRen configuration through the view model's settings and picks which initiator to
 * keep based on the operation mode.
 */
package norroren

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenSettingsViewModel

public class SaveConfigurationLambda(
  private val viewModel: NorroRenSettingsViewModel,
) : Function1<NorroRenConfiguration, Any?> {
  public override fun invoke(config: NorroRenConfiguration): Any? {
    // The first operation mode keeps the initiator held by the view model.
    val communicationMethod = when (config.operationMode.ordinal) {
      0 -> viewModel.passedNorroRenConfig.initiator
      1, 2 -> config.initiator
      else -> throw NoWhenBranchMatchedException()
    }
    // Only the initiator is replaced in the copy, and the settings call's result is returned as
    // is.
    return viewModel.settings.config.setNorroRenConfiguration(config.copy(initiator = communicationMethod))
  }

}
