/*
 * Models a mode as one of two sealed variants: a stateless Stopped singleton, and a LimitSetting
 * that carries a percentage limit and a timeout in seconds. Both variants define value equality,
 * so instances compare by content rather than by identity.
 */
package app.state.model;

public abstract sealed class ModeState permits ModeState.Stopped, ModeState.LimitSetting {

  public static final class Stopped extends ModeState {

    /**
     * This is the shared instance. equals also accepts any other Stopped, so comparisons work even
     * when code does not use this instance.
     */
    public static final Stopped INSTANCE = new Stopped();

    @Override
    public final boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof Stopped;
    }

    @Override
    public final int hashCode() {
      // A fixed value keeps hashCode consistent with equals, since all Stopped instances are
      // equal.
      return 461134850;
    }

    @Override
    public final String toString() {
      return "UsStp";
    }
  }

  public static final class LimitSetting extends ModeState {

    public final int maxValueInPercent;

    public final int timeoutInSeconds;

    /**
     * No range check is made, so any int is stored as given, including negative values or values
     * above 100.
     */
    public LimitSetting(int maxValueInPercent, int timeoutInSeconds) {
      this.maxValueInPercent = maxValueInPercent;
      this.timeoutInSeconds = timeoutInSeconds;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof LimitSetting)) return false;

      var otherUssC = (LimitSetting) other;

      if (this.maxValueInPercent != otherUssC.maxValueInPercent) return false;
      return this.timeoutInSeconds == otherUssC.timeoutInSeconds;
    }

    @Override
    public final int hashCode() {
      // Integer.hashCode returns the value itself. For example, (80, 60) gives 31 * 80 + 60 =
      // 2540.
      var result = Integer.hashCode(this.maxValueInPercent);
      result = 31 * result + Integer.hashCode(this.timeoutInSeconds);
      return result;
    }

    @Override
    public final String toString() {
      return "UsFlb("
          + "maxValueInPercent="
          + this.maxValueInPercent
          + ", "
          + "timeoutInSeconds="
          + this.timeoutInSeconds
          + ")";
    }
  }
}
