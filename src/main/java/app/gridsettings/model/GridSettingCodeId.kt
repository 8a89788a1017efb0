/*
 * Wraps a grid setting code string in a typed inline value.
 */
package app.gridsettings.model

@JvmInline
value class GridSettingCodeId(val value: String)
