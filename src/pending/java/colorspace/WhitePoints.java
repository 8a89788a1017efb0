package colorspace;

import androidx.annotation.NonNull;

/** Reference white points used by the color space code. */
public final class WhitePoints {
	@NonNull
	public static final WhitePoint whitePointA = new WhitePoint(
			0.31006F,
			0.31616F);
	
	/** Target white point of {@link ChromaticAdaptation#toD50}. */
	@NonNull
	public static final WhitePoint whitePointB =
			new WhitePoint(0.34567F, 0.35850F);
	
	@NonNull
	public static final WhitePoint whitePointC = new WhitePoint(
			0.32168F,
			0.33767F);
	
	@NonNull
	public static final WhitePoint whitePointD =
			new WhitePoint(0.31271F, 0.32902F);
	
	/**
	 * The middle component is 1.0. The array elements can still be written, and any change is seen
	 * by every user of the field.
	 */
	@NonNull
	public static final float[] whitePointRgbValues =
			new float[] { 0.964212F, 1.0F, 0.825188F };
	
}
