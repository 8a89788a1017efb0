/*
 * Models the reactive power modes as a closed set of singleton classes under one sealed interface.
 * Two sealed sub-interfaces split them: ModeSetting admits every mode including NotAvailableMode,
 * so it can describe a reported state that is unknown. ModeOption admits every mode except
 * NotAvailableMode, so it fits a list of choices. Each mode compares equal by type alone, returns
 * a fixed hash and prints a short name. Exhaustive switches over either sub-interface therefore
 * need no default branch.
 */
package reactivepower.mode;

/**
 * Reactive power modes
 */
public sealed interface ReactivePowerMode permits ReactivePowerMode.ModeSetting, ReactivePowerMode.ModeOption {
	/**
	 * Reactive power as a function of active power
	 */
	public static final class QPMode implements ReactivePowerMode.ModeSetting, ReactivePowerMode.ModeOption {
		/**
		 * Shared instance; the class also keeps Java's implicit public constructor, so other
		 * instances can exist.
		 */
		public static final ReactivePowerMode.QPMode INSTANCE = new QPMode();

		@Override
		public final boolean equals(Object o) {
			// Identity check first, the cheap path for the shared INSTANCE.
			if (this == o) {
				return true;
			}
			// Type alone decides equality, because the class has no fields to compare.
			if (!(o instanceof ReactivePowerMode.QPMode)) {
				return false;
			}
			// Any QPMode, even one made by the constructor, equals INSTANCE.
			return true;
		}

		@Override
		public final int hashCode() {
			// The constant does not depend on the instance, so equal instances always hash alike.
			return 607644609;
		}

		@Override
		public final String toString() {
			// Short name for logs and debug output. Each mode below follows this same pattern with
			// its own constant and name.
			return "QP";
		}
	}

	/**
	 * Reactive power as a function of grid voltage
	 */
	public static final class QUMode implements ReactivePowerMode.ModeSetting, ReactivePowerMode.ModeOption {
		/**
		 * Same singleton pattern as QPMode: equality by type, a fixed hash and a short name.
		 */
		public static final ReactivePowerMode.QUMode INSTANCE = new QUMode();

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ReactivePowerMode.QUMode)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			return 607644614;
		}

		@Override
		public final String toString() {
			return "QU";
		}
	}

	/**
	 * Absolute reactive power
	 */
	public static final class AbsQMode implements ReactivePowerMode.ModeSetting, ReactivePowerMode.ModeOption {
		public static final ReactivePowerMode.AbsQMode INSTANCE = new ReactivePowerMode.AbsQMode();

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ReactivePowerMode.AbsQMode)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// A fixed constant like the others; this one is negative, and no code here depends on
			// its sign.
			return -169538719;
		}

		@Override
		public final String toString() {
			return "AbsQ";
		}
	}

	/**
	 * Reactive power control switched off
	 */
	public static final class OffMode implements ReactivePowerMode.ModeSetting, ReactivePowerMode.ModeOption {
		/**
		 * OffMode is still a ModeOption, so switching control off appears among the selectable
		 * choices.
		 */
		public static final ReactivePowerMode.OffMode INSTANCE = new ReactivePowerMode.OffMode();

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ReactivePowerMode.OffMode)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			return 1657112557;
		}

		@Override
		public final String toString() {
			return "Off";
		}
	}

	/**
	 * Constant displacement factor
	 */
	public static final class ConstCosPhiMode implements ReactivePowerMode.ModeSetting, ReactivePowerMode.ModeOption {
		/**
		 * Same singleton pattern; the cos-phi modes differ from the Q modes only in which type
		 * they are.
		 */
		public static final ReactivePowerMode.ConstCosPhiMode INSTANCE = new ReactivePowerMode.ConstCosPhiMode();

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ReactivePowerMode.ConstCosPhiMode)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			return -2134261717;
		}

		@Override
		public final String toString() {
			return "ConstCosPhi";
		}
	}

	/**
	 * Displacement factor as a function of active power
	 */
	public static final class CosPhiPMode implements ReactivePowerMode.ModeSetting, ReactivePowerMode.ModeOption {
		public static final ReactivePowerMode.CosPhiPMode INSTANCE = new ReactivePowerMode.CosPhiPMode();

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ReactivePowerMode.CosPhiPMode)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			return -1994145116;
		}

		@Override
		public final String toString() {
			return "CosPhiP";
		}
	}

	/**
	 * Displacement factor as a function of grid voltage
	 */
	public static final class CosPhiUMode implements ReactivePowerMode.ModeSetting, ReactivePowerMode.ModeOption {
		public static final ReactivePowerMode.CosPhiUMode INSTANCE = new ReactivePowerMode.CosPhiUMode();

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ReactivePowerMode.CosPhiUMode)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			return -1994145111;
		}

		@Override
		public final String toString() {
			return "CosPhiU";
		}
	}

	/**
	 * The mode is not known
	 */
	public static final class NotAvailableMode implements ReactivePowerMode.ModeSetting {
		/**
		 * Implements only ModeSetting, so the compiler rejects it anywhere a ModeOption is
		 * required.
		 */
		public static final ReactivePowerMode.NotAvailableMode INSTANCE = new ReactivePowerMode.NotAvailableMode();

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ReactivePowerMode.NotAvailableMode)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			return -1450143624;
		}

		@Override
		public final String toString() {
			return "NotAvailable";
		}
	}

	/**
	 * Permits all eight mode classes, so a switch over it must cover NotAvailableMode as well.
	 */
	public sealed interface ModeSetting extends ReactivePowerMode permits QPMode, QUMode, AbsQMode, OffMode, ConstCosPhiMode, CosPhiPMode, CosPhiUMode, NotAvailableMode {

	}

	/**
	 * Permits the seven selectable modes, leaving NotAvailableMode out.
	 */
	public sealed interface ModeOption extends ReactivePowerMode permits QPMode, QUMode, AbsQMode, OffMode, ConstCosPhiMode, CosPhiPMode, CosPhiUMode {

	}
}
