package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.Dimensions

/** A small gap between a title and its text (the system name step). */
@Composable
fun Dimensions.SmallVerticalSpacer(modifier: Modifier) = Spacer(modifier.height(smallPadding))
