/*
 * Renders the universe configuration screen in Compose as a themed Scaffold whose top bar's back
 * action calls onCancel. The Scaffold sits inside DismissDialogOnClickDeactivatedUi, which also
 * receives onCancel and is enabled only while not loading. A Crossfade switches between a loading
 * host and the data content. The data content shows the selected schema, an optional option picker
 * and the configuration items, and it turns every user choice into a ConfigurationAction for the
 * ConfigurationActionHandler. Each keyed item's vertical position is recorded in a snapshot map,
 * so a change of selected item can scroll that item to the top.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.telnevio.installer.features.device_installation_universe.R
import kotlin.math.abs
import kotlin.math.roundToInt
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsState
import app.ui.theme.AppTheme

/**
 * The Crossfade animates whenever uiState.content changes to an unequal value. isLoading is read
 * separately, so a change in it alone does not start a fade.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
private fun UniverseConfigurationScreen(
    uiState: UniverseConfigurationUiState,
    actionHandler: ConfigurationActionHandler,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ApplyInstallerTopBarTheme(
        topBarColor = AppTheme.colors.safeSpace,
        iconColor = Color.Black,
    ) {
        // isEnabled is the negation of isLoading, so the wrapper gets false for as long as a load
        // is in progress.
        DismissDialogOnClickDeactivatedUi(
            onClick = onCancel,
            isEnabled = uiState.isLoading.not(),
        ) {
            Scaffold(
                topBar = {
                    InstallerTopAppBar(
                        title = stringResource(
                            id = R.string.feature_device_installation_universe_configuration_screen_title
                        ),
                        onBack = onCancel,
                    )
                },
                containerColor = AppTheme.colors.safeSpace,
            ) { paddingValues ->
                Crossfade(
                    targetState = uiState.content,
                    modifier = modifier
                        .padding(paddingValues)
                ) { content ->
                    when (content) {
                        is SettingsState.Data -> UniverseConfigurationDataContent(
                            content = content,
                            isLoading = uiState.isLoading,
                            actionHandler = actionHandler,
                        )

                        // When content is Loading, the data branch leaves composition. Its
                        // remembered position map and scroll state are therefore discarded and
                        // start fresh once data returns.
                        SettingsState.Loading -> LoadingHost()
                    }
                }
            }
        }
    }
}

/**
 * Scrollable body for loaded data. Layout callbacks on the items fill stateHolder, and the first
 * effect reads it to auto-scroll when the selection changes.
 */
@Composable
private fun UniverseConfigurationDataContent(
    content: SettingsState.Data,
    isLoading: Boolean,
    actionHandler: ConfigurationActionHandler,
) {
    // Vertical position of each item, by item key
    val stateHolder = remember {
        // Its entries persist only while this composable stays in composition, because remember
        // holds the map.
        SnapshotStateMap<String, Int>()
    }
    // The scroll offset in pixels, shared by verticalScroll and the auto-scroll effect.
    val scrollState = rememberScrollState()

    // The effect restarts whenever selectedItem changes by equality, and restarting cancels any
    // scroll animation still running for the previous selection.
    LaunchedEffect(key1 = content.selectedItem) {
        // If there is no selected item, the item has no key, or no position has been recorded yet
        // because it is not laid out, no scroll happens.
        val selectedProvider = content.selectedItem ?: return@LaunchedEffect
        val key = selectedProvider.key ?: return@LaunchedEffect
        val scrollValue = stateHolder[key] ?: return@LaunchedEffect
        // Differences of 50 pixels or less are ignored. For example, an offset of 400 with the
        // item at 430 differs by 30, so nothing happens, while an item at 900 differs by 500.
        if (abs(scrollState.value - scrollValue) > 50) {
            // animateScrollBy takes a relative delta, so the call passes target minus current
            // offset. At offset 400 with the item at 900, it scrolls by +500 over 500 ms, which
            // brings the item's top to the viewport top unless the scroll range clamps it.
            scrollState.animateScrollBy(
                value = (scrollValue - scrollState.value).toFloat(),
                animationSpec = tween(durationMillis = 500)
            )
        }
    }

    // Forget positions of items that are no longer shown
    LaunchedEffect(content.itemIds) {
        // The stale keys are copied into a list first, so the map is not modified while its key
        // set is being iterated.
        val staleKeys = stateHolder.keys.filter { it !in content.itemIds }
        for (key in staleKeys) {
            stateHolder.remove(key)
        }
    }

    // spacedBy inserts grid1 between every pair of children, so the gaps add to the Spacer's
    // height.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(
            AppTheme.dimensions.grid1,
        ),
    ) {
        // The schema row uses selectedSchema both as its key and as its displayed value.
        SelectedListItem(
            item = SchemaInfoUi(
                key = content.selectedSchema,
                value = content.selectedSchema,
            ),
            iconPainter = painterResource(
                id = R.drawable.ic_device_universe_schema_filled
            ),
            modifier = Modifier
                .withBackgroundAndPadding(AppTheme.colors.surfaceLow)
                .padding(
                    top = AppTheme.dimensions.grid1,
                    start = 32.dp,
                ),
            valueTextStyle = AppTheme.typography.headingM,
        )

        // The picker appears only when options exist. While isLoading is true it shows loading,
        // and its apply action is disabled.
        if (content.enumerableOptions.isNotEmpty()) {
            // Choosing an option only sends ChangeSelectedOption with that option. Nothing is
            // applied until the apply action sends ApplySelected.
            EnumSpecification(
                options = content.enumerableOptions,
                onOptionSelected = {
                    actionHandler.onActionSelected(
                        ConfigurationAction.ChangeSelectedOption(
                            it
                        )
                    )
                },
                selected = content.selectedOption,
                loading = isLoading,
                applyEnabled = isLoading.not(),
                action = {
                    actionHandler.onActionSelected(
                        ConfigurationAction.ApplySelected
                    )
                },
            )
        } else {
            // Keeps vertical spacing when the picker is absent.
            Spacer(
                modifier = Modifier
                    .height(AppTheme.dimensions.grid1_5)
            )
        }

        // idx is the item's position in content.items and is passed to the UI factory along with
        // the handler's callbacks.
        content.items.forEachIndexed { idx, item ->
            UiFactory.uiItem(
                item = item,
                index = idx,
                actionHandler = actionHandler::onActionSelected,
                createControlledVisibility = actionHandler::createControlledVisibility,
                modifier = Modifier
                    .onGloballyPositioned {
                        // Only IndexWrapped items yield a key. Other item types are never
                        // recorded, so selecting one of them cannot trigger a scroll.
                        val key = when (item) {
                            is IndexWrapped<*> -> item.item.key
                            else -> null
                        }
                        if (key != null) {
                            // Stores the item's top edge within the scrolled column's content,
                            // rounded to whole pixels, so it can be compared against the scroll offset.
                            stateHolder[key] = it
                                .positionInParent()
                                .y
                                .roundToInt()
                        }
                    }
            )
        }
    }
}
