package uitext

import androidx.compose.runtime.Composable

/** A text the screen shows as it is (written from its caller); none shows nothing. */
@Composable
fun String?.asString(): String = orEmpty()
