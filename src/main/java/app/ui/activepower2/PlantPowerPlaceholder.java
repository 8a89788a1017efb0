/*
 * Empty final class with no fields, methods or behaviour.
 */
package app.ui.activepower2;

public final class PlantPowerPlaceholder {}
