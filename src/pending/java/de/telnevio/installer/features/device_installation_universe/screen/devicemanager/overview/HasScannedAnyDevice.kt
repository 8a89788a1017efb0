/*
 * Decides whether a scan counts as having found any device, and treats an ongoing load as true.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.apierror.Resource
import app.device.selection.SelectedDevices

@Suppress("NOTHING_TO_INLINE")
internal inline fun hasScannedAnyDevice(
    isLoading: Boolean,
    scanState: Resource<SelectedDevices?>,
): Boolean =
    when {
        isLoading -> true
        else -> {
            // A null scan value gives false; otherwise the result is true if either the direct or
            // the indirect device list is non-empty.
            val selected = scanState.value ?: return false
            selected.directConnectedDevices.isNotEmpty() ||
                selected.inDirectConnectedDevices.isNotEmpty()
        }
    }
