package common

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

/** A spinner where content is loading (the active power method screen). */
@Composable
fun LoadingIndicator() = CircularProgressIndicator()
