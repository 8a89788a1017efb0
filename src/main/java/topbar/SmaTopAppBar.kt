package topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** The installation screens' top bar with a back arrow (the system name step). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmaTopAppBar(onNavigationClick: () -> Unit) = TopAppBar(
    title = {},
    navigationIcon = { IconButton(onClick = onNavigationClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
)
