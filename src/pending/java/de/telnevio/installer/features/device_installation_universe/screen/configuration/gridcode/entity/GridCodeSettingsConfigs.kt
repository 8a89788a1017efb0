/*
 * Carries the current grid code id, null when unset, as Serializable data.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.entity

import gridcode.GridCodeId
import java.io.Serializable

data class GridCodeSettingsConfigs(
    val currentGridCodeId: GridCodeId?
) : Serializable
