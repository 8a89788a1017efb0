package arrangements

import androidx.compose.foundation.layout.Arrangement

/** How a list with nothing to list places its status text: centred. */
fun emptyListArrangement(): Arrangement.Vertical = Arrangement.Center
