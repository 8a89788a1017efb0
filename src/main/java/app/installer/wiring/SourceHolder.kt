package app.installer.wiring

import de.telnevio.apps.android.digitaltwin.network.endpoint.time.v2.TimeApiDataSourceV2Impl

/** The device's system time (its system-time/v2 digital twin), as the system time screen reads and writes it. */
class SourceHolder internal constructor(internal val source: TimeApiDataSourceV2Impl)
