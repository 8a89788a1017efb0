/*
 * Draws one row of a lazy list from a list of component-id/config pairs. The row is chosen by
 * index, and each row shares the same actions. From the incoming change mask and the composer, the
 * row either skips recomposition or builds a DeviceConfigItem.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.device2.GarvaVoRequestType.ComponentId
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import app.device.upgrade.UiDeviceNorleToClassConfig

public class IndexedItemBody(
  private val items: List<Pair<ComponentId, UiDeviceNorleToClassConfig>>,
  private val actions: NorleToClassActions,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
  @OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
  public override operator fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ): Unit {
    // Mark which arguments changed so the item can be skipped when nothing did.
    var dirty = changed
    // When the caller's mask carries no flag for scope, the composer is asked directly: 4 if scope
    // changed, 2 if not; index is treated the same way with 32 and 16.
    if ((changed and 6) == 0) {
      dirty = dirty or (if (composer.changed(scope)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    // Example: with changed = 0 and both arguments unchanged, dirty is 2 or 16 = 18, and 18 and
    // 0x93 = 18, not 146. Skipping therefore also needs bit 128 already set in changed.
    if ((dirty and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // An index outside items throws here; the pair is then split into its id and config.
      val item = items[index]
      val component1: ComponentId = item.component1()
      val component2: UiDeviceNorleToClassConfig = item.component2()
      // Reads the theme's current dimensions from the composition; the corner radius is reused as
      // the item's top padding.
      val dimensions: Dimensions = composer.consume(AppTheme.dimensionsLocal)
      // The test tag embeds the index, for example "upgrade_power_class.device_config_item_3". The
      // final 0 passes no change flags down.
      DeviceConfigItem(
        component1,
        component2,
        actions,
        Modifier.padding(top = dimensions.getCornerRadius(composer))
            .testTag("upgrade_power_class.device_config_item_$index"),
        composer,
        0)
    }
  }
}
