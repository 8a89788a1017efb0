package de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra

/** How the plant's active power fed into the grid is limited: a value in kW, a percentage of the DC input, no export, or not at all. */
enum class ActivePowerValueType { Absolute, Relative, ZeroExport, Off }
