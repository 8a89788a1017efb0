package portalsetup

import app.device.hasPortalOrUpdate as portalOrUpdate
import domain.features.SupportedFeatures

/** Whether the device offers portal communication or updates (the portal service permissions). */
val SupportedFeatures.hasPortalOrUpdate: Boolean get() = portalOrUpdate()
