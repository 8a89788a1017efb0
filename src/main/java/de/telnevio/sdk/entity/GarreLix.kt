package de.telnevio.sdk.entity

/**
 * An entity object of an SMA plant log.
 * The plant log object holds the log entries of an SMA plant.
 * It contains the following elements:
 * [plantName][GarreLix.plantName]
 * [logs][GarreLix.logs]
 *
 * @property plantName String contains the name of the plant
 * @property logs [PlantLog] list contains all plant logs of the plant
 */
data class GarreLix(
    val plantName: String,
    val logs: List<PlantLog>
)
