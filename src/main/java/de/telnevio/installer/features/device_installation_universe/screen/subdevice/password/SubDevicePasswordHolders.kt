package de.telnevio.installer.features.device_installation_universe.screen.subdevice.password

import app.device.repository.PasswordActions
import app.state4.ConsumptionStateHolder
import app.state4.SupportStateHolder
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ThemeTextStyles
import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import de.telnevio.domain.resources.entity.FeatureEntity

// The installation's plant passwords as the view model reads and writes them: the sub-device
// password is the passwords' confirm entry (PasswordDelegate).
internal fun SupportStateHolder.supportState(): PasswordActions = supportState
internal fun ConsumptionStateHolder.consumptionState(): PasswordActions = consumptionState
internal fun PasswordActions.currentPassword(): String? = (confirmPassword as String?)?.takeIf { it.isNotEmpty() }
internal suspend fun PasswordActions.updatePassword(password: String) = setConfirmPassword(password)

// the app's feature list check (the resources service, for "App" and the phone's country) as the view model calls it
internal suspend fun SupportedFeatureChecker.isFeatureSupportedForApp(feature: FeatureEntity) =
    SupportedFeatureChecker.isFeatureSupportedForApp(this, feature)

// the theme's text styles as the screen calls them
@Composable internal fun ThemeTextStyles.styleTitlePrimary(): TextStyle = styleTitlePrimary
@Composable internal fun ThemeTextStyles.styleBodyPrimary(): TextStyle = styleBodyPrimary
