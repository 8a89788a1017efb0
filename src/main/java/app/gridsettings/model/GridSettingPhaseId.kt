/*
 * Wraps a grid setting phase string in a typed inline value.
 */
package app.gridsettings.model

@JvmInline
value class GridSettingPhaseId(val value: String)
