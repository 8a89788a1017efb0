package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import screencontainer.ScreenContainer

/**
 * A device screen: [topAppBar] above its [content], the optional [bottomBar] below; while
 * [sheetState] is not Hidden, [sheetContent] in a bottom sheet whose dismissal calls [onCloseClick].
 */
@Composable
fun GradientBoxBottomSheet(
    topAppBar: @Composable () -> Unit,
    bottomBar: (@Composable () -> Unit)?,
    sheetState: SheetState.SheetStateBase,
    onCloseClick: () -> Unit,
    sheetContent: @Composable (SheetState.SheetStateBase) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ScreenContainer(
        sheetState = sheetState,
        headerContent = topAppBar,
        contentScreen = { bottomBar?.invoke() },
        sheetContent = sheetContent,
        onHideSheet = onCloseClick,
    ) {
        Column(Modifier.padding(16.dp)) { content() }
    }
}
