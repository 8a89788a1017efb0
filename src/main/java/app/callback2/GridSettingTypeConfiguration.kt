package app.callback2

/** One device's row on the grid type screen (the callers' name of the first commit's class). */
typealias GridSettingTypeConfiguration = UiDeviceGridSettingTypeConfiguration
