/*
 * Decides whether a ClusterType counts as supported by looking up its ordinal in a precomputed
 * table and switching on the mapped case number. A null argument yields false without touching the
 * table.
 */
package app.device;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;

import kotlin.NoWhenBranchMatchedException;

public final class ClusterTypeUtils {

    public static boolean isSupported(ClusterType $this$isSupported) {
        if ($this$isSupported == null) {
            return false;
        }
        // Ordinal 0 maps to case 1 and ordinal 1 to case 2, both unsupported. Ordinal 2 maps to
        // case 3 and is supported. Any ordinal whose slot stayed 0 reaches default and throws.
        switch (WhenMappings.$SwitchMap$de$sma$apps$android$digitaltwin$entity$device$localdevice$ClusterType[$this$isSupported.ordinal()]) {
            case 1:
            case 2:
                return false;
            case 3:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class WhenMappings {
        public static final int[] $SwitchMap$de$sma$apps$android$digitaltwin$entity$device$localdevice$ClusterType;

        static {
            // The table is sized to the enum's value count, and unfilled slots keep 0. Each fill
            // is guarded so that a NoSuchFieldError leaves only that slot at 0.
            int[] is = new int[ClusterType.values().length];
            try {
                ClusterType type = ClusterType.PRIMARY;
                is[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                ClusterType type = ClusterType.PRIMARY;
                is[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                ClusterType type = ClusterType.PRIMARY;
                is[2] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$de$sma$apps$android$digitaltwin$entity$device$localdevice$ClusterType = is;
        }
    }
}
