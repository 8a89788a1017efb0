/*
 * Chooses how the device manager content animates between states: fade plus scale-in when the
 * state's runtime class changes, and an instant swap when it stays the same.
 */
package app.devicemanager.overview

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import devicemanager.DeviceManagerContentState

/**
 * ContentTransitionSpec lambda.
 */
class ContentTransitionSpec : Function1<AnimatedContentTransitionScope<DeviceManagerContentState>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<DeviceManagerContentState>): ContentTransform {
        // Animate only when the content state switches to another kind of state
        return if (scope.initialState.javaClass != scope.targetState.javaClass) {
            // Example timing: the old content fades out over 90 ms, and the new content waits
            // those 90 ms before fading and scaling in over 220 ms, so a switch takes 310 ms with
            // almost no overlap.
            ContentTransform(
                targetContentEnter = fadeIn(animationSpec = tween(220, delayMillis = 90)) +
                    scaleIn(animationSpec = tween(220, delayMillis = 90)),
                initialContentExit = fadeOut(animationSpec = tween(90)),
            )
        } else {
            // Two states of the same subtype, even with different data, replace each other with no
            // visible transition.
            ContentTransform(
                targetContentEnter = EnterTransition.None,
                initialContentExit = ExitTransition.None,
            )
        }
    }
}
