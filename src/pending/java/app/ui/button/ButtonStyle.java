package app.ui.button;

import graphics.Color2;


import hash.FloatHash;
import hash.ImageBlocks;

import kotlin.ULong;

import text.TextStyle2;

import util.ObjectHash;

import strings.ToStringAppender;

import units.ShapeHolder;

/**
 * Immutable style for a button. Colors are held as packed long values and sizes as floats. equals,
 * hashCode and toString are written out by hand, so any new field must be added to all three.
 */
public final class ButtonStyle {
    public final long backgroundColor;
    public final long backgroundColorPressed;
    public final float cornerRadius;
    public final float elevation;
    public final androidx.compose.foundation.layout.Arrangement.e_2 iconGravity;
    public final float iconPadding;
    public final float iconSize;
    public final float layoutHeight;
    public final float paddingBottom;
    public final float paddingTop;
    public final long strokeColor;
    public final float strokeWidth;
    public final TextStyle2 textStyle;
    public final long textColor;
    public final long textColorPressed;

    public ButtonStyle(androidx.compose.foundation.layout.Arrangement.e_2 iconGravity, float elevation, float cornerRadius,
                       TextStyle2 textStyle, long backgroundColor, long backgroundColorPressed, long textColor,
                       long textColorPressed, float iconPadding, float iconSize, float layoutHeight,
                       float paddingBottom, float paddingTop, long strokeColor, float strokeWidth) {
        this.iconGravity = iconGravity;
        this.elevation = elevation;
        this.cornerRadius = cornerRadius;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.backgroundColorPressed = backgroundColorPressed;
        this.textColor = textColor;
        this.textColorPressed = textColorPressed;
        this.iconPadding = iconPadding;
        this.iconSize = iconSize;
        this.layoutHeight = layoutHeight;
        this.paddingBottom = paddingBottom;
        this.paddingTop = paddingTop;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    // A set bit in mask keeps the value of buttonStyle instead of the given one.
    public static ButtonStyle copy$default(ButtonStyle buttonStyle, TextStyle2 newTextStyle, long newBackgroundColor,
                                           long newBackgroundColorPressed, long newTextColor,
                                           long newTextColorPressed, float newLayoutHeight,
                                           float newPaddingBottom, float newPaddingTop, long newStrokeColor,
                                           float newStrokeWidth, int mask) {
        // A clear bit 2 does not take a caller value. It resets iconGravity to a_2.a, so callers
        // that want to keep the gravity must set bit 2.
        androidx.compose.foundation.layout.Arrangement.e_2 iconGravity = (mask & 2) != 0 ? buttonStyle.iconGravity : androidx.compose.foundation.layout.Arrangement.a;
        float elevation = buttonStyle.elevation;
        float cornerRadius = buttonStyle.cornerRadius;
        TextStyle2 textStyle = (mask & 16) != 0 ? buttonStyle.textStyle : newTextStyle;
        long backgroundColor = (mask & 32) != 0 ? buttonStyle.backgroundColor : newBackgroundColor;
        long backgroundColorPressed = (mask & 64) != 0 ? buttonStyle.backgroundColorPressed : newBackgroundColorPressed;
        long textColor = (mask & 128) != 0 ? buttonStyle.textColor : newTextColor;
        long textColorPressed = (mask & 256) != 0 ? buttonStyle.textColorPressed : newTextColorPressed;
        float iconPadding = buttonStyle.iconPadding;
        float iconSize = buttonStyle.iconSize;
        float layoutHeight = (mask & 2048) != 0 ? buttonStyle.layoutHeight : newLayoutHeight;
        float paddingBottom = (mask & 4096) != 0 ? buttonStyle.paddingBottom : newPaddingBottom;
        float paddingTop = (mask & 8192) != 0 ? buttonStyle.paddingTop : newPaddingTop;
        long strokeColor = (mask & 16384) != 0 ? buttonStyle.strokeColor : newStrokeColor;
        float strokeWidth = (mask & 32768) != 0 ? buttonStyle.strokeWidth : newStrokeWidth;
        return new ButtonStyle(iconGravity, elevation, cornerRadius, textStyle, backgroundColor, backgroundColorPressed,
                textColor, textColorPressed, iconPadding, iconSize, layoutHeight, paddingBottom, paddingTop,
                strokeColor, strokeWidth);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here.
        if (!(obj instanceof ButtonStyle)) {
            return false;
        }
        ButtonStyle buttonStyle = (ButtonStyle) obj;
        buttonStyle.getClass();
        // Sizes are compared through ShapeHolder and colors through Color2, matching the helpers
        // that hashCode and toString use for the same fields.
        return this.iconGravity.equals(buttonStyle.iconGravity)
                && ShapeHolder.areEqual(this.elevation, buttonStyle.elevation)
                && ShapeHolder.areEqual(this.cornerRadius, buttonStyle.cornerRadius)
                && this.textStyle.equals(buttonStyle.textStyle)
                && Color2.areEqual(this.backgroundColor, buttonStyle.backgroundColor)
                && Color2.areEqual(this.backgroundColorPressed, buttonStyle.backgroundColorPressed)
                && Color2.areEqual(this.textColor, buttonStyle.textColor)
                && Color2.areEqual(this.textColorPressed, buttonStyle.textColorPressed)
                && ShapeHolder.areEqual(this.iconPadding, buttonStyle.iconPadding)
                && ShapeHolder.areEqual(this.iconSize, buttonStyle.iconSize)
                && ShapeHolder.areEqual(this.layoutHeight, buttonStyle.layoutHeight)
                && ShapeHolder.areEqual(this.paddingBottom, buttonStyle.paddingBottom)
                && ShapeHolder.areEqual(this.paddingTop, buttonStyle.paddingTop)
                && Color2.areEqual(this.strokeColor, buttonStyle.strokeColor)
                && ShapeHolder.areEqual(this.strokeWidth, buttonStyle.strokeWidth);
    }

    @Override
    public final int hashCode() {
        // The constant false seed stands for textAllCaps, which toString also prints as false.
        // Changing it changes every hash but not equality.
        int allCapsHash = Boolean.hashCode(false) * 31;
        int gravityHash = (this.iconGravity.hashCode() + allCapsHash) * 31;
        int elevationHash = FloatHash.combine(this.elevation, gravityHash, 31);
        int textStyleHash = ObjectHash.combine(FloatHash.combine(this.cornerRadius, elevationHash, 31), 31,
                this.textStyle);
        int colorMarker = Color2.marker;
        int unsignedMarker = ULong.s;
        // The four colors are folded in the same order as the constructor. The order must stay
        // fixed so that equal styles keep giving equal hashes.
        int colorsHash = ImageBlocks.combine(ImageBlocks.combine(ImageBlocks.combine(ImageBlocks.combine(
                textStyleHash, 31, this.backgroundColor), 31, this.backgroundColorPressed), 31, this.textColor),
                31, this.textColorPressed);
        int iconPaddingHash = FloatHash.combine(this.iconPadding, colorsHash, 31);
        int iconSizeHash = FloatHash.combine(this.iconSize, iconPaddingHash, 31);
        int layoutHeightHash = FloatHash.combine(this.layoutHeight, iconSizeHash, 31);
        int paddingBottomHash = FloatHash.combine(this.paddingBottom, layoutHeightHash, 31);
        int strokeColorHash = ImageBlocks.combine(FloatHash.combine(this.paddingTop, paddingBottomHash, 31), 31,
                this.strokeColor);
        return Float.hashCode(this.strokeWidth) + strokeColorHash;
    }

    @Override
    public final String toString() {
        String elevationText = ShapeHolder.format(this.elevation);
        String cornerRadiusText = ShapeHolder.format(this.cornerRadius);
        String backgroundColorText = Color2.format(this.backgroundColor);
        String backgroundColorPressedText = Color2.format(this.backgroundColorPressed);
        String textColorText = Color2.format(this.textColor);
        String textColorPressedText = Color2.format(this.textColorPressed);
        String iconPaddingText = ShapeHolder.format(this.iconPadding);
        String iconSizeText = ShapeHolder.format(this.iconSize);
        String layoutHeightText = ShapeHolder.format(this.layoutHeight);
        String paddingBottomText = ShapeHolder.format(this.paddingBottom);
        String paddingTopText = ShapeHolder.format(this.paddingTop);
        String strokeColorText = Color2.format(this.strokeColor);
        String strokeWidthText = ShapeHolder.format(this.strokeWidth);
        // textAllCaps is always printed as false because it is not a field.
        StringBuilder sb = new StringBuilder("ButtonStyle(textAllCaps=false, iconGravity=");
        sb.append(this.iconGravity);
        sb.append(", elevation=");
        sb.append(elevationText);
        sb.append(", cornerRadius=");
        sb.append(cornerRadiusText);
        sb.append(", textStyle=");
        sb.append(this.textStyle);
        sb.append(", backgroundColor=");
        sb.append(backgroundColorText);
        sb.append(", backgroundColorPressed=");
        ToStringAppender.append(sb, backgroundColorPressedText, ", textColor=", textColorText, ", textColorPressed=");
        ToStringAppender.append(sb, textColorPressedText, ", iconPadding=", iconPaddingText, ", iconSize=");
        ToStringAppender.append(sb, iconSizeText, ", layoutHeight=", layoutHeightText, ", paddingBottom=");
        ToStringAppender.append(sb, paddingBottomText, ", paddingTop=", paddingTopText, ", strokeColor=");
        return sb.append(strokeColorText).append(", strokeWidth=").append(strokeWidthText).append(")").toString();
    }
}
