/*
 * Turns configuration metadata into its string map, or an empty map when that map is null.
 */
package gms.activepower.mapping

import localgrid.LocalRalsaZaServicesConfigurationMetaData

class MetaDataMapper : (LocalRalsaZaServicesConfigurationMetaData) -> Map<String, String> {
    override fun invoke(metaData: LocalRalsaZaServicesConfigurationMetaData): Map<String, String> =
        metaData.map ?: emptyMap()
}
