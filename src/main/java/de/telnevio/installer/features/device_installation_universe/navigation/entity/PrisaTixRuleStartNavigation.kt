package de.telnevio.installer.features.device_installation_universe.navigation.entity

/**
 * Where the grid connection rule settings open: on the configuration accordion (the overview of
 * the rule's settings) or on one of its detail screens.
 */
enum class PrisaTixRuleStartNavigation {
    ConfigurationAccordionScreen,
    OtherDetailScreen,
}
