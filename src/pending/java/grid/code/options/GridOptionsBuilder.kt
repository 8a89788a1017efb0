/*
 * Builds, for each component, the grid-code choices shown to the user, their ordering and the
 * preselected code. It merges four sources of codes per component: the recommended code, the
 * compatible codes, the active code and the codes the device offers. Each code is classified as
 * recommended, compatible or divergent. The list is then sorted, and the user's earlier pick is
 * resolved against it, falling back to defaults.
 */
package grid.code.options

import app.device2.GarvaVoRequestType.ComponentId
import app.deviceinfo.DeviceInfoState
import app.devices.DeviceItem
import app.events.GridOptionItem
import app.events.GridOptionsState
import app.factory.toUiImage
import app.gridsettings.model.GridSettingCodeId
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.entity.UiGridSettingCodeType
import grid.settings.model.EnrichedGridSettingConfigurationState
import grid.settings.model.EnrichedGridSettingOptionsState
import grid.settings.model.GridSettingCode

object GridOptionsBuilder {
  /**
   * The returned map keeps the iteration order of configsMap, because toMap preserves the order of
   * the pairs.
   */
  fun buildGridOptions(
      devices: Set<DeviceItem>,
      configsMap: Map<ComponentId, EnrichedGridSettingConfigurationState>,
      optionsMap: Map<ComponentId, EnrichedGridSettingOptionsState>,
      userSelectedCodeIds: Map<ComponentId, GridSettingCodeId>
  ): Map<ComponentId, GridOptionsState> {
    // Only components that have a configuration, options and a matching device get an entry;
    // others are dropped.
    return configsMap
        .mapNotNull { (
            componentId: ComponentId,
            configuration: EnrichedGridSettingConfigurationState) ->
          val optionsForDevice: EnrichedGridSettingOptionsState? = optionsMap[componentId]
          // A linear scan; if several devices share an id, the first one wins.
          val device: DeviceItem? =
              devices.firstOrNull { it.id == componentId }
          val selectedCodeId: GridSettingCodeId? = userSelectedCodeIds[componentId]
          // Selection is compared by this raw id, both in the sort and in the selectedCode lookup
          // below.
          val selectedCodeIdRaw: String? = selectedCodeId?.value

          if (optionsForDevice == null || device == null) {
            return@mapNotNull null
          }

          // The active code is always added to the options, so the option list is never empty and
          // the final selectedCode fallback is never null.
          val activeCode: GridSettingCode = configuration.activeGridSetting.gridSettingCode
          // When this is null, the recommended set is empty and the recommended branch below
          // matches nothing, so no item is typed Recommended.
          val recommendedCode: GridSettingCode? = configuration.recommendedGridSettingCode

          // Merging through a set drops duplicates, so a code listed as recommended, compatible
          // and active appears once.
          val recommendedCodes: Set<GridSettingCode> = setOfNotNull(recommendedCode)
          val compatibleCodes: Set<GridSettingCode> = configuration.compatibleGridSettingCodes

          // Example: recommended A, compatible {A,B}, active C and device codes {B,D} give
          // [A,B,C,D] typed Recommended, Compatible, Divergent, Divergent. Sorting compares
          // OptionTypeSelector first, then puts the user-selected code ahead, because false sorts
          // before true. The sort is stable, so full ties keep the union's insertion order.
          val allOptions: List<GridOptionItem> =
              (recommendedCodes + compatibleCodes + activeCode + optionsForDevice.gridSettingCodes)
                  .toList()
                  .map { gridSettingCode ->
                    when (gridSettingCode) {
                      // Recommended wins over compatible; codes in neither group, such as the
                      // active or device-offered ones, are divergent.
                      recommendedCode ->
                          GridOptionItem(
                              code = gridSettingCode,
                              type = UiGridSettingCodeType.Recommended)
                      in compatibleCodes ->
                          GridOptionItem(
                              code = gridSettingCode,
                              type = UiGridSettingCodeType.Compatible)
                      else ->
                          GridOptionItem(
                              code = gridSettingCode,
                              type = UiGridSettingCodeType.Divergent)
                    }
                  }
                  .sortedWith(
                      compareBy<GridOptionItem>(
                          OptionTypeSelector(),
                          { it.code.gridSettingCodeId != selectedCodeIdRaw },
                          OptionNotEqualsFilter(activeCode.gridSettingCodeId),
                          OptionValueExtractor()))

          val uiDevice: DeviceInfoState = device.toUiImage()

          // Null when nothing was selected or the selected id is not among the options.
          val selectedCode: GridSettingCode? =
              allOptions.map { it.code }.firstOrNull {
                selectedCodeIdRaw != null && it.gridSettingCodeId == selectedCodeIdRaw
              }

          // When present, this is the same code as recommendedCode, because that code was put into
          // the union.
          val recommendedCodeItem = allOptions.firstOrNull { it.type == UiGridSettingCodeType.Recommended }

          // Without a user selection, the recommended code is preselected, else the active one
          componentId to
              GridOptionsState(
                  uiDevice = uiDevice,
                  options = allOptions,
                  activeCode = activeCode.gridSettingCodeId,
                  selectedCode = selectedCode ?: recommendedCodeItem?.code ?: activeCode,
                  hasSystemManagerController =
                      device is DeviceItem.CurrentDevice && device.isSystemManager)
        }
        .toMap()
  }
}
