package app.math

/**
 * A kept relative limit as the percentage the form shows
 * (EldeTorActivePowerViewModel): the value is kept in percent already.
 */
val Double.relative: Double get() = this
