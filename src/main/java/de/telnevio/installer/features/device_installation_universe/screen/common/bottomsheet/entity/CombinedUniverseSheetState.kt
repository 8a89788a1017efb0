/*
 * Pairs a screen-scoped and an installation-scoped sheet state, each starting as
 * SheetState.Hidden.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity

data class CombinedUniverseSheetState(
    val screenScoped: SheetState.SheetStateBase = SheetState.Hidden,
    val installationScoped: SheetState.SheetStateKind = SheetState.Hidden,
)
