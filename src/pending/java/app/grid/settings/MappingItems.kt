/*
 * Returns a mapping's gridSettingTypes unchanged, as a function object that turns one mapping into
 * its configurations.
 */
package app.grid.settings

import app.callback2.GridSettingTypeConfiguration
import grid.settings.model.EnrichedGridSettingTypesForCode

class MappingItems : Function1<EnrichedGridSettingTypesForCode, Iterable<GridSettingTypeConfiguration>> {
    override fun invoke(mapping: EnrichedGridSettingTypesForCode): Iterable<GridSettingTypeConfiguration> {
        return mapping.gridSettingTypes
    }
}
