package installer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import screencontainer.ScreenContainer

/** The portal owner step's frame (the owner overview's). */
object GradientBoxes {
    /** [header] above the [content], [buttons] below; an owner sheet in [sheetState] opens [sheetContent] (titled [sheetTitle] if any). */
    @Composable
    fun bottomSheet(
        header: @Composable () -> Unit,
        buttons: @Composable () -> Unit,
        sheetState: SheetState,
        sheetTitle: @Composable () -> String?,
        hideSheet: () -> Unit,
        sheetContent: @Composable (SheetState.OwnerSheetState) -> Unit,
        content: @Composable ColumnScope.() -> Unit,
    ) = ScreenContainer(
        sheetState = sheetState as? SheetState.OwnerSheetState ?: SheetState.Hidden,
        headerContent = header,
        contentScreen = { Column(Modifier.padding(16.dp)) { buttons() } },
        sheetContent = { state ->
            Column {
                sheetTitle()?.let { androidx.compose.material3.Text(it) }
                (state as? SheetState.OwnerSheetState)?.let { sheetContent(it) }
            }
        },
        onHideSheet = hideSheet,
    ) {
        Column(Modifier.padding(16.dp)) { content() }
    }
}

/** A drop-down field showing [value] under [hint] (the owner's role); [onDropDownClick] opens the choice. */
@Composable
fun DropDownTextField(value: String, modifier: Modifier, hint: String, onDropDownClick: () -> Unit) =
    DropDownTextField(value = value, modifier = modifier, label = hint, onClick = onDropDownClick)
