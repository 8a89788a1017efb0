package app.notification.ui;

import graphics.Color2;

import strings.StringJoiner;

/**
 * Value type compared by its two colors.
 */
public final /* data */ class NotificationColors {
    public final long accentColor;
    public final long backgroundColor;

    public NotificationColors(long accentColor, long backgroundColor) {
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationColors)) {
            return false;
        }
        NotificationColors notificationColors = (NotificationColors) obj;
        // Colors are compared through Color2.equalTo, not ==.
        return Color2.equalTo(this.accentColor, notificationColors.accentColor) && Color2.equalTo(this.backgroundColor, notificationColors.backgroundColor);
    }

    @Override
    public final int hashCode() {
        // Gives 31 * hash(accentColor) + hash(backgroundColor).
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.accentColor) * 31);
    }

    @Override
    public final String toString() {
        // The output begins with SmaNotificationColors, not the class name.
        return StringJoiner.join("SmaNotificationColors(accentColor=", Color2.colorToString(this.accentColor), ", backgroundColor=", Color2.colorToString(this.backgroundColor), ")");
    }
}
