package app.norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The cluster type screen's error sheet: reading or saving failed; retry or cancel. */
@Composable
fun NorveVex(sheetState: SheetState.ClusterTypeBottomSheet, onPrimary: () -> Unit, onSecondary: () -> Unit) = NorveVex(
    state = sheetState,
    title = stringResource(
        if (sheetState is SheetState.ClusterTypeBottomSheet.GetClusterTypeFailed) R.string.cluster_type_get_failed_title
        else R.string.cluster_type_set_failed_title,
    ),
    message = stringResource(R.string.cluster_type_failed_description),
    primaryText = stringResource(R.string.cluster_type_retry),
    onPrimaryClick = onPrimary,
    secondaryText = stringResource(R.string.cluster_type_cancel),
    onSecondaryClick = onSecondary,
)
