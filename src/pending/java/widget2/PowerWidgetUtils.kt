/*
 * Implements r1_2 by returning a value read from B4_2.s, and adds two helpers: one maps a widget
 * API object to PowerWidget, the other follows a chain of layout nodes.
 */
package widget2

import V4.r1_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.e_2
import app.api.widget.PelleRixWidgetV1
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.B4_2
import de.telnevio.apps.android.universe.entity.widget.PowerWidget

internal class PowerWidgetUtils : r1_2 {

    /**
     * The cast throws ClassCastException if the stored value is not an A4_2.
     */
    override fun zza(): Any = (B4_2.s.get() as A4_2).zzb()

    internal companion object {
        fun PelleRixWidgetV1.toPowerWidget(): PowerWidget? {
            // Returns null unless both max and value are present; both are then widened to Double.
            val max = this.max ?: return null
            val now = this.value ?: return null
            return PowerWidget(max.toDouble(), now.toDouble())
        }

        // The loop follows z()?.t until it is null, then returns q1() of the last node reached; a
        // null result there throws.
        fun findRootNode(that: e_2): e_2 {
            var node: LayoutNode = that.D.D
            while (node.z()?.t != null) {
                node.z()?.t!!
                node = node.z()!!.t!!
            }
            return node.P.c.q1()!!
        }
    }
}
