package arrangement

import androidx.compose.foundation.layout.Arrangement

/** How a screen's column places its content while loading: centred (the meter settings). */
fun loadingArrangement(): Arrangement.Vertical = Arrangement.Center
