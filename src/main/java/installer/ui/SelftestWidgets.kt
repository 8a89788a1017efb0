/*
 * Collects building blocks of the status screens: a sheet-capable frame built on ScreenContainer,
 * an interaction card, a status row, an outlined icon button and a title-based top bar.
 * StatusIconType carries what stands beside a status, and StatusIconText turns each of its three
 * kinds into an icon or a progress ring. The title-based TopAppBar calls the resource-based one
 * with no resource title, adds a close action and draws its title as text below the bar.
 */
package installer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import screencontainer.ScreenContainer

/** A screen with [topBar] above its [content] and [bottomBar] below; a visible [bottomSheetState] opens [sheetContent]. */
@Composable
fun GradientBoxesBottomSheet(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    bottomSheetState: SheetState,
    onHideSheet: () -> Unit,
    sheetContent: @Composable (SheetState.Visible) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Any sheet state that is not Visible goes on as Hidden, and the safe cast in sheetContent
    // draws nothing for a state that is not Visible.
    ScreenContainer(
        sheetState = bottomSheetState as? SheetState.Visible ?: SheetState.Hidden,
        headerContent = topBar,
        contentScreen = bottomBar,
        sheetContent = { (it as? SheetState.Visible)?.let { visible -> sheetContent(visible) } },
        onHideSheet = onHideSheet,
    ) {
        // The content gets its own padded Column, which supplies its ColumnScope receiver.
        Column(Modifier.padding(16.dp)) { content() }
    }
}

/** A card with a [title], an illustration, an optional subtitle and hint, and its action below. */
@Composable
fun InteractionCard(
    title: String,
    actionButtonContent: @Composable () -> Unit,
    subtitleContent: (@Composable () -> Unit)?,
    hintContent: (@Composable () -> Unit)?,
    illustrationContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Parts are stacked in a fixed order 12 dp apart; a null subtitle or hint emits nothing and so
    // takes no space.
    Card(modifier.fillMaxWidth().testTag("interaction_card")) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title)
            illustrationContent()
            subtitleContent?.invoke()
            hintContent?.invoke()
            actionButtonContent()
        }
    }
}

/** What stands beside a status text: an icon, a progress ring at [ProgressIndicator.progress], or a spinning ring. */
sealed interface StatusIconType {
    /**
     * The primary constructor takes the painter first; the secondary one takes the colour first,
     * so either order works without named arguments.
     */
    data class Icon(val painter: Painter, val iconColor: Color) : StatusIconType {
        constructor(iconColor: Color, iconPainter: Painter) : this(iconPainter, iconColor)
    }
    /**
     * Handed unchanged to a determinate ring that reads it as a fraction, so 0.5f draws half a
     * circle.
     */
    data class ProgressIndicator(val progress: Float) : StatusIconType
    data object LoadingIndicator : StatusIconType

    /** The names the firmware update screen gives them. */
    companion object {
        val Loading: StatusIconType get() = LoadingIndicator
        fun Progress(progress: Float): StatusIconType = ProgressIndicator(progress)
    }
}

/** A status: its icon and [statusText] (in [resourceColor] when given), on [accentColor] when given. */
@Composable
fun StatusIconText(
    statusText: String,
    statusIcon: StatusIconType,
    modifier: Modifier = Modifier,
    resourceColor: Color = Color.Unspecified,
    accentColor: Color = Color.Unspecified,
) {
    // The accent background and its 4 dp padding are added only when accentColor is given;
    // otherwise the row has neither.
    Row(
        modifier.then(if (accentColor != Color.Unspecified) Modifier.background(accentColor).padding(4.dp) else Modifier).testTag("status_icon_text"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
    ) {
        // Exhaustive over the sealed interface, so a new StatusIconType kind does not compile
        // until it is drawn here. Every kind is 24 dp, so the text starts at the same place
        // whichever one is shown.
        when (statusIcon) {
            is StatusIconType.Icon -> Icon(statusIcon.painter, contentDescription = null, tint = statusIcon.iconColor, modifier = Modifier.size(24.dp))
            is StatusIconType.ProgressIndicator -> CircularProgressIndicator(progress = { statusIcon.progress }, modifier = Modifier.size(24.dp))
            StatusIconType.LoadingIndicator -> CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }
        // With the default Color.Unspecified the text keeps its style's colour.
        Text(statusText, color = resourceColor)
    }
}

/** An outlined action with an icon and [label]. */
@Composable
fun ActionChipIcon(label: String, painter: Painter, onClick: () -> Unit, isEnabled: Boolean = true) {
    // Always fills the width; isEnabled false disables the button, so onClick is not called.
    OutlinedButton(onClick = onClick, enabled = isEnabled, modifier = Modifier.fillMaxWidth()) {
        Icon(painter, contentDescription = null, modifier = Modifier.size(18.dp))
        Box(Modifier.padding(start = 8.dp)) { Text(label) }
    }
}

/** The top bar of an installation screen with a [title], a back and a close button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(title: String, onBackClick: () -> Unit, onCloseClick: () -> Unit) {
    // titleResId 0 leaves the inner bar without a title, so the text title is drawn below the bar
    // instead, 16 dp in from the sides.
    TopAppBar(
        modifier = Modifier,
        titleResId = 0,
        backgroundColor = Color.Transparent,
        onBackClick = onBackClick,
        actions = {
            IconButton(onClick = onCloseClick, modifier = Modifier.testTag("top_app_bar.close")) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
    )
    Text(title, Modifier.padding(horizontal = 16.dp))
}
