/*
 * toD50 combines chromaticAdaptationMatrix with the space's own matrix and rebuilds the Rgb around
 * the D50 white point. chromaticAdaptationMatrix is itself built from applyTo, invert3x3 and
 * multiply3x3. connect picks an identity, an RGB-to-RGB or a general connector for a pair of
 * spaces.
 */
package colorspace;

import androidx.annotation.NonNull;
import androidx.compose.ui.graphics.colorspace.Rgb;

/**
 * Chromatic adaptation of RGB color spaces, connector creation and 3x3 matrix helpers.
 * Matrices are stored column by column in nine-element arrays.
 */
public final class ChromaticAdaptation {
	/**
	 * Returns {@code source} adapted to {@link WhitePoints#whitePointB}. Spaces that are not RGB,
	 * or whose white point already matches, are returned unchanged.
	 */
	@NonNull
	public static ColorSpace toD50(@NonNull ColorSpace source) {
		final WhitePoint D50 = WhitePoints.whitePointB;
		final ChromaticAdaptationMethod method = ChromaticAdaptationMethod.BRADFORD;
		// Only RGB spaces are adapted; any other model skips straight to the return.
		if (ColorModel.isSame(source.model, ColorModel.RGB)) {
			final Rgb rgb = (Rgb) source;
			final WhitePoint whitePoint = rgb.d;
			if (!isSameWhitePoint(whitePoint, D50)) {
				float[] dstWhitePoint = D50.toXyz();
				// The adaptation matrix is placed on the left, so it acts on the output of rgb.i.
				float[] transform = multiply3x3(
						chromaticAdaptationMatrix(
								method.matrix,
								whitePoint.toXyz(),
								dstWhitePoint
						),
						rgb.i
				);
				// Rebuilds the space with D50 and the adapted matrix; every other argument is
				// taken from the source except the final -1.
				source = new Rgb(
						rgb.a,
						rgb.h,
						D50,
						transform,
						rgb.k,
						rgb.n,
						rgb.e,
						rgb.f,
						rgb.g,
						-1
				);
			}
		}
		return source;
	}
	
	/** True for the same instance or when both chromaticity coordinates differ by less than 0.001. */
	public static final boolean isSameWhitePoint(@NonNull WhitePoint a, @NonNull WhitePoint whitePoint) {
		// Each coordinate is checked separately. Example: x values 0.3127 and 0.3128 differ by
		// 0.0001, under the 0.001 limit.
		return a == whitePoint ||
				Math.abs(a.x - whitePoint.x) < 1.0E-3F &&
						Math.abs(a.y - whitePoint.y) < 1.0E-3F;
	}

	/**
	 * Composes the adaptation matrix from white point {@code srcWhitePoint} to {@code dstWhitePoint}.
	 * Both white point arrays are transformed in place.
	 */
	@NonNull
	public static final float[] chromaticAdaptationMatrix(
			@NonNull float[] transform,
			@NonNull float[] srcWhitePoint,
			@NonNull float[] dstWhitePoint) {
		// applyTo writes in place, so after this call the caller's two white point arrays hold
		// transformed values.
		applyTo(transform, srcWhitePoint);
		applyTo(transform, dstWhitePoint);
		
		// These are per-channel ratios of destination to source; a zero source component yields
		// infinity or NaN.
		float _scale0 =
				dstWhitePoint[0] / srcWhitePoint[0];
		float _scale1 =
				dstWhitePoint[1] / srcWhitePoint[1];
		float _scale2 =
				dstWhitePoint[2] / srcWhitePoint[2];
		
		// Element k is scaled by the ratio of row k mod 3, which in column-major layout equals
		// diag(scales) × transform.
		float[] _diag = new float[] {
				_scale0 * transform[0],
				_scale1 * transform[1],
				_scale2 * transform[2],
				_scale0 * transform[3],
				_scale1 * transform[4],
				_scale2 * transform[5],
				_scale0 * transform[6],
				_scale1 * transform[7],
				_scale2 * transform[8]
		};
		
		// The result is inverse(transform) × diag × transform, which maps the source white point
		// onto the destination white point.
		return multiply3x3(
				invert3x3(transform),
				_diag
		);
	}
	
	@NonNull
	public static final Connector connect(@NonNull ColorSpace source, @NonNull ColorSpace destination) {
		// The same instance gives an identity connector; two RGB spaces get the RGB connector;
		// every other pair uses the general Connector.
		return source == destination
				? new IdentityConnector(source, source, 1)
				: ColorModel.isSame(source.model, ColorModel.RGB) && ColorModel.isSame(destination.model, ColorModel.RGB)
						? new Connector.RgbConnector(
								(Rgb) source,
								(Rgb) destination
						)
						: new Connector(
								source,
								destination,
								0
						);
	}
	
	@NonNull
	public static final float[] invert3x3(@NonNull float[] m) {
		float _a = m[0];
		float _b = m[3];
		float _c = m[6];
		float _d = m[1];
		float _e = m[4];
		float _f = m[7];
		float _g = m[2];
		float _h = m[5];
		float _i = m[8];
		
		float _aei = _e * _i - _f * _h;
		float _gdh = _f * _g - _d * _i;
		float _fgc = _d * _h - _e * _g;
		// The determinant comes from cofactor expansion along the first row; a singular matrix
		// gives infinite or NaN entries rather than an exception.
		float det = _a * _aei + _b * _gdh + _c * _fgc;
		
		// The output uses the same column-major layout as the input, with each entry the matching
		// adjugate element divided by det.
		float[] out = new float[m.length];
		out[0] = _aei / det;
		out[1] = _gdh / det;
		out[2] = _fgc / det;
		out[3] = (_c * _h - _b * _i) / det;
		out[4] = (_i * _a - _c * _g) / det;
		out[5] = (_g * _b - _h * _a) / det;
		out[6] = (_b * _f - _c * _e) / det;
		out[7] = (_c * _d - _f * _a) / det;
		out[8] = (_a * _e - _b * _d) / det;
		return out;
	}
	
	@NonNull
	public static final float[] multiply3x3(@NonNull float[] lhs, @NonNull float[] rhs) {
		// Unpacks column-major storage into row and column names; for example, lhs[3] is row 0,
		// column 1.
		float _a00 = lhs[0];
		float _a01 = lhs[3];
		float _a02 = lhs[6];
		float _a10 = lhs[1];
		float _a11 = lhs[4];
		float _a12 = lhs[7];
		float _a20 = lhs[2];
		float _a21 = lhs[5];
		float _a22 = lhs[8];
		float _b00 = rhs[0];
		float _b01 = rhs[3];
		float _b02 = rhs[6];
		float _b10 = rhs[1];
		float _b11 = rhs[4];
		float _b12 = rhs[7];
		float _b20 = rhs[2];
		float _b21 = rhs[5];
		float _b22 = rhs[8];
		// Each entry is a row-by-column dot product of lhs and rhs, written back column by column.
		return new float[] {
				_a00 * _b00 + _a01 * _b10 + _a02 * _b20,
				_a10 * _b00 + _a11 * _b10 + _a12 * _b20,
				_a20 * _b00 + _a21 * _b10 + _a22 * _b20,
				_a00 * _b01 + _a01 * _b11 + _a02 * _b21,
				_a10 * _b01 + _a11 * _b11 + _a12 * _b21,
				_a20 * _b01 + _a21 * _b11 + _a22 * _b21,
				_a00 * _b02 + _a01 * _b12 + _a02 * _b22,
				_a10 * _b02 + _a11 * _b12 + _a12 * _b22,
				_a20 * _b02 + _a21 * _b12 + _a22 * _b22
		};
	}
	
	/** Multiplies {@code v} by {@code matrix} in place. */
	public static final void applyTo(@NonNull float[] matrix, @NonNull float[] v) {
		// The components are copied first so that each output row uses the original values, not
		// ones already overwritten.
		float x = v[0];
		float y = v[1];
		float z = v[2];
		v[0] = matrix[0] * x + matrix[3] * y + matrix[6] * z;
		v[1] = matrix[1] * x + matrix[4] * y + matrix[7] * z;
		v[2] = matrix[2] * x + matrix[5] * y + matrix[8] * z;
	}
}
