package app.ui.theme;

import androidx.compose.runtime.Composer;

import kotlin.jvm.JvmName;

import resources.DimensionResources;

import units.DimensionUnits;

// 8589934592L and 4294967296L are the unit type passed to DimensionUnits.pack.
public final class Dimensions {

    public final float baseOffset;
    public final long baseSize;

    /**
     * The constructor runs once per instance, but only baseSize keeps a result. The other pack
     * calls have no effect here beyond whatever DimensionUnits.pack itself does.
     */
    public Dimensions() {
        // baseSize is packed from this value, so it must be assigned first.
        baseOffset = 0;
        // Only the base step is kept; the other packed values are discarded.
        DimensionUnits.pack((float) -0.05, 8589934592L);
        DimensionUnits.pack((float) -0.025, 8589934592L);
        // baseSize is 0 packed with the 8589934592L unit type.
        baseSize = DimensionUnits.pack(baseOffset, 8589934592L);
        DimensionUnits.pack((float) 0.025, 8589934592L);
        DimensionUnits.pack((float) 0.05, 8589934592L);
        DimensionUnits.pack((float) 0.1, 8589934592L);
    }

    /**
     * Every getter follows the same order: J opens a group with a fixed key, the dimension is
     * loaded, and A closes the group. A return taken before A would leave the group open.
     */
    @JvmName(name = "getTinySpacing")
    public static float getTinySpacing(Composer composer) {
        composer.startReplaceGroup(-189298703);
        // The value comes from the dimension resource 2131166043, read through the composer, so it
        // follows the current resources.
        float spacing = DimensionResources.load(2131166043, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getExtraSmallSpacing")
    public static float getExtraSmallSpacing(Composer composer) {
        composer.startReplaceGroup(-1136041327);
        float spacing = DimensionResources.load(2131166044, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    /**
     * The name says icon size, but this uses the same group-and-load pattern as the spacing
     * getters.
     */
    @JvmName(name = "getSmallIconSize")
    public static float getSmallIconSize(Composer composer) {
        composer.startReplaceGroup(2075112401);
        float spacing = DimensionResources.load(2131165268, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getSmallPadding")
    public static float getSmallPadding(Composer composer) {
        composer.startReplaceGroup(-809435567);
        float spacing = DimensionResources.load(2131165269, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getMediumPadding")
    public static float getMediumPadding(Composer composer) {
        composer.startReplaceGroup(1400383741);
        float spacing = DimensionResources.load(2131165274, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getMediumSpacing")
    public static float getMediumSpacing(Composer composer) {
        composer.startReplaceGroup(-1079617285);
        float spacing = DimensionResources.load(2131165275, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getLargeSpacing")
    public static float getLargeSpacing(Composer composer) {
        composer.startReplaceGroup(2033303569);
        float spacing = DimensionResources.load(2131166045, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getLargePadding")
    public static float getLargePadding(Composer composer) {
        composer.startReplaceGroup(1565162289);
        float spacing = DimensionResources.load(2131166046, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getXLargeSpacing")
    public static float getXLargeSpacing(Composer composer) {
        composer.startReplaceGroup(1749070025);
        float spacing = DimensionResources.load(2131166048, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getXXLargeSpacing")
    public static float getXXLargeSpacing(Composer composer) {
        composer.startReplaceGroup(-1280483545);
        float spacing = DimensionResources.load(2131166049, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getHugeSpacing")
    public static float getHugeSpacing(Composer composer) {
        composer.startReplaceGroup(-1722652747);
        float spacing = DimensionResources.load(2131166050, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getMaxSpacing")
    public static float getMaxSpacing(Composer composer) {
        composer.startReplaceGroup(1679806399);
        float spacing = DimensionResources.load(2131166051, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    /**
     * Text sizes are returned as a long: the loaded float is packed with the 4294967296L unit
     * type, not the 8589934592L type used in the constructor.
     */
    @JvmName(name = "getSmallTextSize")
    public static long getSmallTextSize(Composer composer) {
        composer.startReplaceGroup(842407306);
        // The load happens inside the group and the packing afterwards. Packing does not touch the
        // composer.
        long size = DimensionUnits.pack(DimensionResources.load(2131165371, composer), 4294967296L);
        composer.endReplaceGroup();
        return size;
    }

    @JvmName(name = "getMediumTextSize")
    public static long getMediumTextSize(Composer composer) {
        composer.startReplaceGroup(-987489684);
        long size = DimensionUnits.pack(DimensionResources.load(2131165372, composer), 4294967296L);
        composer.endReplaceGroup();
        return size;
    }

    @JvmName(name = "getLargeTextSize")
    public static long getLargeTextSize(Composer composer) {
        composer.startReplaceGroup(-1945162592);
        long size = DimensionUnits.pack(DimensionResources.load(2131165373, composer), 4294967296L);
        composer.endReplaceGroup();
        return size;
    }

    @JvmName(name = "getXLargeTextSize")
    public static long getXLargeTextSize(Composer composer) {
        composer.startReplaceGroup(-240838316);
        long size = DimensionUnits.pack(DimensionResources.load(2131165374, composer), 4294967296L);
        composer.endReplaceGroup();
        return size;
    }

    /**
     * Corner radius, border width and elevation return the raw float. The four radius getters
     * further down return packed longs.
     */
    @JvmName(name = "getCornerRadius")
    public static float getCornerRadius(Composer composer) {
        composer.startReplaceGroup(-1294020431);
        float spacing = DimensionResources.load(2131166053, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getBorderWidth")
    public static float getBorderWidth(Composer composer) {
        composer.startReplaceGroup(258868951);
        float spacing = DimensionResources.load(2131166054, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    @JvmName(name = "getElevation")
    public static float getElevation(Composer composer) {
        composer.startReplaceGroup(-1817008879);
        float spacing = DimensionResources.load(2131166055, composer);
        composer.endReplaceGroup();
        return spacing;
    }

    /**
     * Unlike getCornerRadius, this packs the loaded value with the 4294967296L unit type, the same
     * as the text sizes.
     */
    @JvmName(name = "getSmallRadius")
    public static long getSmallRadius(Composer composer) {
        composer.startReplaceGroup(-1857381492);
        long size = DimensionUnits.pack(DimensionResources.load(2131166074, composer), 4294967296L);
        composer.endReplaceGroup();
        return size;
    }

    @JvmName(name = "getMediumRadius")
    public static long getMediumRadius(Composer composer) {
        composer.startReplaceGroup(872203508);
        long size = DimensionUnits.pack(DimensionResources.load(2131166079, composer), 4294967296L);
        composer.endReplaceGroup();
        return size;
    }

    @JvmName(name = "getLargeRadius")
    public static long getLargeRadius(Composer composer) {
        composer.startReplaceGroup(-95409184);
        long size = DimensionUnits.pack(DimensionResources.load(2131166081, composer), 4294967296L);
        composer.endReplaceGroup();
        return size;
    }

    @JvmName(name = "getXLargeRadius")
    public static long getXLargeRadius(Composer composer) {
        composer.startReplaceGroup(915143202);
        long size = DimensionUnits.pack(DimensionResources.load(2131166090, composer), 4294967296L);
        composer.endReplaceGroup();
        return size;
    }
}
