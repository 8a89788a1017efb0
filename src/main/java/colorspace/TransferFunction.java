package colorspace;

/**
 * Transfer function applied to one color component value.
 */
public interface TransferFunction {
	/**
	 * Applies this transfer function to {@code value}.
	 */
	public double transform(double value);
	
}
