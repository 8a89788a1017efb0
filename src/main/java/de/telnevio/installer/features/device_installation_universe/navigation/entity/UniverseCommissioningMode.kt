package de.telnevio.installer.features.device_installation_universe.navigation.entity

/**
 * How the device installation flow was started; the installation activity reads it from the
 * intent extra `nav.arg.universe.commissioning.mode` (Commissioning when absent) and the screens
 * branch on it.
 */
enum class UniverseCommissioningMode {
    STANDALONE,
    SWARM,
    PBS,
    SPOT_OPTIMIZER,
    COMMISSIONING_LINK_ONLY,
    ChangePassword,
    Commissioning,
    CustomerOnboarding,
    CustomerServiceCall,
    DEFAULT_FLOW,
    Debugging,
    ENERGY,
    ETHERNET,
    FailedTryAgain,
    Fallback,
    FirmwareDownload,
    FirmwareUpdate,
    GENERAL,
    GardenerSetupWizard,
    Guided,
    IOT_COMMISSIONING,
    Initial,
    NetworkCheck,
    PreCommissioningNetwork,
    QUICK_COMMISSIONING,
    Restart,
    SHARED_FLOW,
    SMART_COMMISSIONING,
    SOLUM,
    SUN,
    Scanner,
    SelfTest,
    Selftest,
    SetupWizard,
    WIFI,
    ;

    companion object
}
