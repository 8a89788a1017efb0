package text

import androidx.compose.runtime.Composable

/** A text the screen shows as it is (written from its caller, the power class screen); none shows nothing. */
@Composable
fun String?.asString(): String = orEmpty()
