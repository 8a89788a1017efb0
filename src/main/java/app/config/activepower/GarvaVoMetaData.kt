/*
 * Carries a single name string as GarvaVo metadata.
 */
package app.config.activepower

data class GarvaVoMetaData(
    val name: String,
)
