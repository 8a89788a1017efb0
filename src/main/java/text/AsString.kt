package text

import androidx.compose.runtime.Composable

/** A text the screen shows as it is (the power class and grid phase screens); none shows nothing. */
@Composable
fun String?.asString(): String = orEmpty()
