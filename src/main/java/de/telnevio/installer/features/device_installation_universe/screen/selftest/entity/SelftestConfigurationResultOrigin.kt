package de.telnevio.installer.features.device_installation_universe.screen.selftest.entity

/**
 * Where a self-test state came from: the device's polled state, or the run started on this screen.
 * While a run is going on, polled states are ignored (SelftestViewModel: ordinal 0).
 */
enum class SelftestConfigurationResultOrigin { POLLING, RUNNING }
