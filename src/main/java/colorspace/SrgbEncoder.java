package colorspace;

/**
 * sRGB encoding transfer function (linear to encoded).
 *
 * Negative inputs are mirrored (copySign) so the function stays odd-symmetric around 0.
 */
public final class SrgbEncoder implements TransferFunction {
	@Override
	public double transform(double vv) {
		double v;
		if (vv < 0.0) {
			v = -vv;
		} else {
			v = vv;
		}
		
		double divisor;
		// Below the threshold the value is divided by 0.0774 (× 12.92): 0.001 gives 0.01292. Above
		// it, 0.5 gives about 0.735.
		if (v >= 0.0031308049535603718) {
			v = Math.pow(v, 0.4166666666666667) - 0.05213270142180095;
			divisor = 0.9478672985781991;
		} else {
			divisor = 0.07739938080495357;
		}
		return Math.copySign(v / divisor, vv);
	}
}
