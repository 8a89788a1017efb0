/*
 * Response model pairing a plant summary with its stakeholders, read by JsonKey names.
 */
package de.telnevio.apps.android.api.data.network.model

import serialization.JsonKey
import plantsummary.PlantSummary

internal class ApiPlantStakeholders(
    @JsonKey("plant") val plant: PlantSummary?,
    @JsonKey("stakeholders") val plantStakeholdersList: List<ApiStakeholders>?,
)
