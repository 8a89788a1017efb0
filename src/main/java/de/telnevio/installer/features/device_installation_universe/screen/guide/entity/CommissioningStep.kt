package de.telnevio.installer.features.device_installation_universe.screen.guide.entity

/**
 * The steps of the installation guide, in order (the guide marks every step before the selected
 * one as completed); passed between the guide screens as a navigation argument.
 */
enum class CommissioningStep {
    First,
    Second,
    Third,
}
