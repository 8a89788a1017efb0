package app.callback2

/** One device's row on the grid type screen (the name its callers use). */
typealias GridSettingTypeConfiguration = UiDeviceGridSettingTypeConfiguration
