/*
 * Serves two roles chosen by constructor: the no-argument form returns the schedule service from
 * ApiClient, and the Int form draws the NorroRen header with the first argument cast to Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package norroren

import androidx.compose.runtime.Composer
import de.telnevio.apps.android.api.ApiClient
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenHeader
import androidx.compose.runtime.updateChangedFlags

public class NorroRenLambda : Function2<Any?, Any?, Any> {
  private val variant: Int

  public constructor() {
    variant = 1
  }

  /**
   * The argument's value is never read; only choosing this constructor matters.
   */
  public constructor(ignored: Int) {
    variant = 0
  }

  override fun invoke(p1: Any?, p2: Any?): Any = when (variant) {
    // Recomposes the header with updated change flags.
    0 -> {
      NorroRenHeader(updateChangedFlags(1), p1 as Composer)
      Unit
    }
    // Dependency definition that provides the service.
    else -> ApiClient.scheduleService.value
  }
}
