/*
 * Fetches the available app versions and, when a newer one for this app has reached its activation
 * date, shows an update dialog as a Compose overlay window over the current activity. All state
 * goes through the shared UpdateState. Its announcementRef is set here and cleared on pause by
 * UpdateLifecycleCallbacks, so each resume can show the dialog again. Only the window work
 * switches to the main thread.
 */
package de.telnevio.apps.android.update.manager

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import announcement.AnnouncementData
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.AppName
import dialog2.ErrorDialogContent
import dialog2.UpdateState
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

class CheckUpdateLambda(private val updateState: UpdateState) {
    suspend operator fun invoke() {
        updateState.run {
            val currentVersion = appVersion
            // A failed lookup takes the empty Error branch and shows nothing.
            when (val versions = updatesController.updatesRepository.getAppUpdateVersions()) {
                is Success -> {
                    // Picks the version to compare for this app; for example, an Installer build
                    // checks installerVersion and ignores consumerVersion.
                    val latestVersion = when (appName) {
                        AppName.Consumer -> versions.value.consumerVersion
                        AppName.Installer -> versions.value.installerVersion
                    }
                    // Both conditions must hold. With activationDate in the past, a latest version
                    // of 5 and a current version of 4, the dialog is shown; a future
                    // activationDate or an equal version shows nothing.
                    if (versions.value.activationDate <= LocalDateTime.now() &&
                        latestVersion > currentVersion
                    ) {
                        // Views and the WindowManager must be touched on the main thread.
                        withContext(Dispatchers.Main) {
                            // Show the update dialog as an overlay window unless one is already shown
                            activityRef.get()?.let { activity ->
                                if (announcementRef.get() != null) return@let
                                // The flags make the window not focusable and not touch-modal, so
                                // touches outside the dialog still reach the activity below and
                                // the dialog takes no key input.
                                val param = WindowManager.LayoutParams(
                                    /* width = */ WindowManager.LayoutParams.MATCH_PARENT,
                                    /* height = */ WindowManager.LayoutParams.WRAP_CONTENT,
                                    /* type = */ WindowManager.LayoutParams.TYPE_APPLICATION,
                                    /* flags = */ WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                                    /* format = */ PixelFormat.TRANSLUCENT
                                ).apply {
                                    gravity = Gravity.CENTER
                                }
                                val announcement = AnnouncementData(activity, param)
                                // This is set before addView. If windowManager is null, the view
                                // is never added, yet the reference still blocks further dialogs
                                // until the next pause resets it.
                                announcementRef = WeakReference(announcement)
                                val content = ErrorDialogContent(
                                    updateState = updateState,
                                    activity = activity
                                )
                                // Disposes the composition when onActivityPaused removes the view.
                                announcement.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

                                announcement.composeView.setContent {
                                    content()
                                }
                                announcement.windowManager?.addView(
                                    announcement.composeView,
                                    param
                                )
                            }
                        }
                    }
                }

                is Error -> {}
            }
        }
    }
}
