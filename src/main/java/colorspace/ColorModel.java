package colorspace;

import androidx.annotation.NonNull;

import kotlin.jvm.JvmInline;

/**
 * Packed color model ids and their display names.
 */
@JvmInline
public final class ColorModel {
	public static final long CMYK;
	public static final long RGB;
	/**
	 * UNKNOWN_MODEL is the int 0 and equals none of the ids, so nameOf gives "Unknown" for it.
	 */
	public static final int UNKNOWN_MODEL;
	public static final long LAB;
	public static final long XYZ;

	// Each id packs one int into the upper 32 bits and another into the lower 32 bits.
	static {
		UNKNOWN_MODEL = 0;
		long base = 3;
		long baseHigh = base << 32;
		// RGB is 3 << 32 = 12884901888, XYZ 12884901889 and LAB 12884901890. CMYK has 4 above and
		// 3 below: 17179869187.
		RGB = 0 & 0xffffffffL | baseHigh;
		XYZ = 1 & 0xffffffffL | baseHigh;
		LAB = baseHigh | 2 & 0xffffffffL;
		CMYK = base & 0xffffffffL | (long) 4 << 32;
	}

	public static final boolean isSame(long comparedColorModel, long withBasisColorModel) {
		return comparedColorModel == withBasisColorModel;
	}

	@NonNull
	public static String nameOf(long colorModel) {
		// Any value that is not exactly one of the four ids gives "Unknown".
		return isSame(colorModel, RGB)
				? "Rgb"
				: isSame(colorModel, XYZ)
						? "Xyz"
						: isSame(colorModel, LAB)
								? "Lab"
								: isSame(colorModel, CMYK) ? "Cmyk" : "Unknown";
	}
}
