package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonStyleFactory
import de.telnevio.installer.R

/** The portal registration's "Continue" (the owner steps); does nothing while not [enabled]. */
@Composable
fun ContinueButton(enabled: Boolean = true, onClick: () -> Unit) =
    Button(ButtonStyleFactory().primary(), stringResource(R.string.portal_owner_continue), Modifier.fillMaxWidth()) {
        if (enabled) onClick()
    }

/** The portal registration's top bar: its title, back and close ([onBackClick] for both). */
@Composable
fun NavigationHeader(onBackClick: () -> Unit) =
    installer.ui.TopAppBar(stringResource(R.string.portal_registration_preparation_title), onBackClick, onBackClick)
