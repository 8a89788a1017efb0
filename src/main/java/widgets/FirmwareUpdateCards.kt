package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import screencontainer.ScreenContainer

/*
 * The firmware update screen's layout pieces: a card with a title, its
 * body and an action below, the card's action button, and the screen with its bars and sheet.
 */

/** A card with [title], its [content] and, below, [bottomContent]. */
@Composable
fun ContentCard(title: String, content: @Composable () -> Unit, bottomContent: @Composable () -> Unit = {}) {
    Card(Modifier.fillMaxWidth().padding(16.dp).testTag("content_card")) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title)
            content()
            bottomContent()
        }
    }
}

/** The card's action: [text] with its icon, clickable when [enabled]. */
@Composable
fun CardButton(text: String, painter: Painter, enabled: Boolean, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().testTag("card_button")) {
        Icon(painter, contentDescription = null, modifier = Modifier.size(18.dp))
        Text(text, Modifier.padding(start = 8.dp))
    }
}

/**
 * A screen with [topBar] above its [content] and [bottomBar] below; a notification sheet
 * ([SheetState.NorveVexUiState]) opens [sheetContent], dismissed through [onDismissSheet].
 */
@Composable
fun SheetScaffold(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    sheetState: SheetState,
    onDismissSheet: () -> Unit,
    sheetContent: @Composable (SheetState.NorveVexUiState) -> Unit,
    content: @Composable () -> Unit,
) {
    ScreenContainer(
        sheetState = sheetState as? SheetState.NorveVexUiState ?: SheetState.Hidden,
        headerContent = topBar,
        contentScreen = bottomBar,
        sheetContent = { (it as? SheetState.NorveVexUiState)?.let { sheet -> sheetContent(sheet) } },
        onHideSheet = onDismissSheet,
    ) { content() }
}
