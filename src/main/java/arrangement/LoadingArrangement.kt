package arrangement

import androidx.compose.foundation.layout.Arrangement

/** How a screen's column places its content while loading: centred (written from its caller, the meter settings). */
fun loadingArrangement(): Arrangement.Vertical = Arrangement.Center
