/*
 * Renders a service announcement as a card that the user can swipe upward off the screen. Swiping
 * it fully away and tapping its close button both call onCloseClick. The card's drag anchors are
 * rebuilt from its measured height, and its vertical offset follows the drag state. Incidents
 * appear as a hint with an action built from actionLabel, while maintenance events appear as info
 * with no action.
 */
package de.telnevio.apps.android.announcement.compose

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import app.service.status.ServiceEvent
import modifier.clearSemantics
import notification.showNotification
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions
import kotlin.math.roundToInt

/**
 * The opt-in is required because AnchoredDraggableState and anchoredDraggable are experimental
 * foundation APIs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnnouncementNotification(
    title: String,
    message: String,
    actionLabel: String?,
    event: ServiceEvent,
    onCloseClick: () -> Unit,
    onActionClick: () -> Unit
) {
    // true while the notification is shown, false once it has been swiped away
    val dragState = remember {
        // Releasing the card past half the distance between the anchors makes it settle at the far
        // anchor. Because the velocity threshold is Float.MAX_VALUE, no fling counts as fast
        // enough, so only position decides. For a 120 px card released at -70, that is past -60,
        // so the card settles at false.
        AnchoredDraggableState(
            initialValue = true,
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { Float.MAX_VALUE },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
        )
    }

    // The key restarts this effect each time the settled anchor changes. Only settling at false
    // closes the card, so the initial true value does nothing.
    LaunchedEffect(dragState.currentValue) {
        if (!dragState.currentValue) onCloseClick()
    }

    Surface(
        modifier = Modifier
            .padding(LocalDimensions.current.TinySpacing)
            .onSizeChanged { size ->
                dragState.updateAnchors(
                    DraggableAnchors {
                        // The anchors are recomputed on every size change, so a taller message
                        // also moves the hidden anchor further up.
                        true at 0f
                        // Because the hidden anchor is the negative height, the card slides up by
                        // exactly its own height.
                        false at -size.height.toFloat()
                    }
                )
            }
            .offset { IntOffset(x = 0, y = dragState.requireOffset().roundToInt()) }
            .anchoredDraggable(state = dragState, orientation = Orientation.Vertical)
            .clearSemantics()
            .testTag(
                "announcement.notification." + when (event) {
                    is ServiceEvent.Incident -> "incident"
                    is ServiceEvent.Maintenance -> "maintenance"
                }
            ),
        shape = RoundedCornerShape(LocalDimensions.current.CornerRadius),
        color = LocalColors.current.surface,
        shadowElevation = LocalDimensions.current.XXLargeSpacing,
    ) {
        // The when is chosen once per event and shared by the notification type and the actions
        // slot below.
        val notificationType = when (event) {
            is ServiceEvent.Incident -> SmaNotificationType.Hint
            is ServiceEvent.Maintenance -> SmaNotificationType.Info
        }

        // Only incidents get an actions slot, and maintenance passes null. The close button is
        // always present and calls the same callback as a completed swipe.
        showNotification(
            type = notificationType,
            text = message,
            modifier = Modifier.testTag("announcement.notification"),
            title = title,
            actions = when (event) {
                is ServiceEvent.Incident -> {
                    {
                        AnnouncementContent(
                            notificationType = notificationType,
                            actionLabel = actionLabel,
                            onAction = onActionClick,
                        )
                    }
                }
                is ServiceEvent.Maintenance -> null
            },
            dismissAction = {
                AnnouncementCloseButton(onClick = onCloseClick)
            },
        )
    }
}
