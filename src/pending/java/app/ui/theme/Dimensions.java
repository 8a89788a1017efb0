package app.ui.theme;

import androidx.compose.runtime.b_2;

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
    public static float getTinySpacing(b_2 composer) {
        composer.J(-189298703);
        // The value comes from the dimension resource 2131166043, read through the composer, so it
        // follows the current resources.
        float spacing = DimensionResources.load(2131166043, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getExtraSmallSpacing")
    public static float getExtraSmallSpacing(b_2 composer) {
        composer.J(-1136041327);
        float spacing = DimensionResources.load(2131166044, composer);
        composer.A();
        return spacing;
    }

    /**
     * The name says icon size, but this uses the same group-and-load pattern as the spacing
     * getters.
     */
    @JvmName(name = "getSmallIconSize")
    public static float getSmallIconSize(b_2 composer) {
        composer.J(2075112401);
        float spacing = DimensionResources.load(2131165268, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getSmallPadding")
    public static float getSmallPadding(b_2 composer) {
        composer.J(-809435567);
        float spacing = DimensionResources.load(2131165269, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getMediumPadding")
    public static float getMediumPadding(b_2 composer) {
        composer.J(1400383741);
        float spacing = DimensionResources.load(2131165274, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getMediumSpacing")
    public static float getMediumSpacing(b_2 composer) {
        composer.J(-1079617285);
        float spacing = DimensionResources.load(2131165275, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getLargeSpacing")
    public static float getLargeSpacing(b_2 composer) {
        composer.J(2033303569);
        float spacing = DimensionResources.load(2131166045, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getLargePadding")
    public static float getLargePadding(b_2 composer) {
        composer.J(1565162289);
        float spacing = DimensionResources.load(2131166046, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getXLargeSpacing")
    public static float getXLargeSpacing(b_2 composer) {
        composer.J(1749070025);
        float spacing = DimensionResources.load(2131166048, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getXXLargeSpacing")
    public static float getXXLargeSpacing(b_2 composer) {
        composer.J(-1280483545);
        float spacing = DimensionResources.load(2131166049, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getHugeSpacing")
    public static float getHugeSpacing(b_2 composer) {
        composer.J(-1722652747);
        float spacing = DimensionResources.load(2131166050, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getMaxSpacing")
    public static float getMaxSpacing(b_2 composer) {
        composer.J(1679806399);
        float spacing = DimensionResources.load(2131166051, composer);
        composer.A();
        return spacing;
    }

    /**
     * Text sizes are returned as a long: the loaded float is packed with the 4294967296L unit
     * type, not the 8589934592L type used in the constructor.
     */
    @JvmName(name = "getSmallTextSize")
    public static long getSmallTextSize(b_2 composer) {
        composer.J(842407306);
        // The load happens inside the group and the packing afterwards. Packing does not touch the
        // composer.
        long size = DimensionUnits.pack(DimensionResources.load(2131165371, composer), 4294967296L);
        composer.A();
        return size;
    }

    @JvmName(name = "getMediumTextSize")
    public static long getMediumTextSize(b_2 composer) {
        composer.J(-987489684);
        long size = DimensionUnits.pack(DimensionResources.load(2131165372, composer), 4294967296L);
        composer.A();
        return size;
    }

    @JvmName(name = "getLargeTextSize")
    public static long getLargeTextSize(b_2 composer) {
        composer.J(-1945162592);
        long size = DimensionUnits.pack(DimensionResources.load(2131165373, composer), 4294967296L);
        composer.A();
        return size;
    }

    @JvmName(name = "getXLargeTextSize")
    public static long getXLargeTextSize(b_2 composer) {
        composer.J(-240838316);
        long size = DimensionUnits.pack(DimensionResources.load(2131165374, composer), 4294967296L);
        composer.A();
        return size;
    }

    /**
     * Corner radius, border width and elevation return the raw float. The four radius getters
     * further down return packed longs.
     */
    @JvmName(name = "getCornerRadius")
    public static float getCornerRadius(b_2 composer) {
        composer.J(-1294020431);
        float spacing = DimensionResources.load(2131166053, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getBorderWidth")
    public static float getBorderWidth(b_2 composer) {
        composer.J(258868951);
        float spacing = DimensionResources.load(2131166054, composer);
        composer.A();
        return spacing;
    }

    @JvmName(name = "getElevation")
    public static float getElevation(b_2 composer) {
        composer.J(-1817008879);
        float spacing = DimensionResources.load(2131166055, composer);
        composer.A();
        return spacing;
    }

    /**
     * Unlike getCornerRadius, this packs the loaded value with the 4294967296L unit type, the same
     * as the text sizes.
     */
    @JvmName(name = "getSmallRadius")
    public static long getSmallRadius(b_2 composer) {
        composer.J(-1857381492);
        long size = DimensionUnits.pack(DimensionResources.load(2131166074, composer), 4294967296L);
        composer.A();
        return size;
    }

    @JvmName(name = "getMediumRadius")
    public static long getMediumRadius(b_2 composer) {
        composer.J(872203508);
        long size = DimensionUnits.pack(DimensionResources.load(2131166079, composer), 4294967296L);
        composer.A();
        return size;
    }

    @JvmName(name = "getLargeRadius")
    public static long getLargeRadius(b_2 composer) {
        composer.J(-95409184);
        long size = DimensionUnits.pack(DimensionResources.load(2131166081, composer), 4294967296L);
        composer.A();
        return size;
    }

    @JvmName(name = "getXLargeRadius")
    public static long getXLargeRadius(b_2 composer) {
        composer.J(915143202);
        long size = DimensionUnits.pack(DimensionResources.load(2131166090, composer), 4294967296L);
        composer.A();
        return size;
    }
}
