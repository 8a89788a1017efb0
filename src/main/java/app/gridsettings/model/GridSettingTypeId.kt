/*
 * Wraps a grid setting type string in a typed inline value.
 */
package app.gridsettings.model

@JvmInline
value class GridSettingTypeId(val value: String)
