package colorspace;

/**
 * sRGB decoding transfer function (encoded to linear), the inverse of {@link SrgbEncoder}.
 * Negative inputs are mirrored the same way.
 */
public final class SrgbDecoder implements TransferFunction {
	@Override
	public final double transform(double v) {
		double vv;
		if (v < 0.0) {
			vv = -v;
		} else {
			vv = v;
		}
		
		// 0.5 decodes to about 0.214 and 0.01292 to 0.001; copySign turns -0.5 into -0.214.
		double decoded = vv >= 0.04045
				? Math.pow(0.9478672985781991 * vv + 0.05213270142180095, 2.4)
				: vv * 0.07739938080495357;
		
		return Math.copySign(
				decoded,
				v
		);
	}
}
