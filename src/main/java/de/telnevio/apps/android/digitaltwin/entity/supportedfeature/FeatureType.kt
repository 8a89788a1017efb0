package de.telnevio.apps.android.digitaltwin.entity.supportedfeature

/**
 * A device feature listed by the supported-features endpoint, under [key]: the name of the
 * digital-twin component endpoint that serves it (`components/<id>/<key>/v<n>/...`).
 */
enum class FeatureType(val key: String) {
    Afci("afci"),
    Batteries("batteries"),
    Devices("devices"),
    GmsCore("gms-core"),
    GmsGarvaVoChannelOne("gms-channel-one-com-active-power-fallback"),
    GmsReactivePowerConstantInPercentMode("gms-reactive-power-constant-in-percent-mode"),
    GmsReactivePowerMeta("gms-reactive-power-meta"),
    GridSettings("grid-settings"),
    LocalAdmin("local-admin"),
    LocalUpdate("local-update"),
    NetworkEthernet("network-ethernet"),
    NetworkWlan("network-wlan"),
    NorroRen("rapid-shutdown"),
    PccMeters("pcc-meters"),
    PortalCommunication("portal-communication"),
    PowerSelect("power-select"),
    PrisaTixRule("grid-connection-rule"),
    Sd2pServer("sd2p-server"),
    Selftest("selftest"),
    SubDeviceUpdate("sub-device-update"),
    TalviDor("battery-backup"),
    TorriLorFactorConstantMode("gms-power-factor-constant-mode"),
    WelbeDex("energy-management"),
    ;

    /** The same wire name as [key]. */
    val apiName: String
        get() = key

    /**
     * The versions of the feature the app talks to (its digital-twin endpoints: components/<id>/<key>/v<n>);
     * a device that offers only other versions does not have the feature for the app (Feature2.firstCommonVersion).
     */
    val appSupportedVersions: List<Int>
        get() = when (this) {
            Afci, Batteries, Devices, GmsReactivePowerConstantInPercentMode, GmsReactivePowerMeta, NetworkEthernet,
            NetworkWlan, NorroRen, PccMeters, PortalCommunication, Selftest, SubDeviceUpdate, TalviDor,
            TorriLorFactorConstantMode, WelbeDex, LocalUpdate, PowerSelect -> listOf(2)
            GmsGarvaVoChannelOne, LocalAdmin -> listOf(2, 3)
            GmsCore, GridSettings, PrisaTixRule, Sd2pServer -> listOf(1)
        }
}
