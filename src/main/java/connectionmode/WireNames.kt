package connectionmode

import app.device2.GarvaVoRequestType

/** [toWireName] for callers that pass the request type as an argument. */
internal fun toWireName(type: GarvaVoRequestType): String = type.toWireName()
