/*
 * Converts an API system status into a SystemStatus by translating its boot status enum one to
 * one.
 */
package app.mapping.bootstatus

import app.systemstatus.SystemStatus
import de.telnevio.apps.android.universe.entity.systemstatus.BootStatus
import de.telnevio.apps.android.universe.network.endpoint.systemstatus.v1.model.ApiBootStatusV1
import systemstatus.ApiSystemStatusV1 as SystemStatusV1

/**
 * Mapper for the api boot status model
 */
fun SystemStatusV1.toBootStatus(): SystemStatus? { return SystemStatus(
    when (this.bootStatus) {
        ApiBootStatusV1.Starting -> BootStatus.Starting
        ApiBootStatusV1.Finished -> BootStatus.Finished
        // Returns from the whole function, so a missing boot status yields null rather than a
        // SystemStatus.
        null -> return null
    }
) }
