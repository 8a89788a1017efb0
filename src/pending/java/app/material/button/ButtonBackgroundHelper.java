/*
 * Builds and maintains the layered background a MaterialButton draws. It is a RippleDrawable whose
 * content is an InsetDrawable around a two-layer list (underlay first, then the background shape),
 * with a separate shape as its mask. updateBackground rebuilds the whole stack from the fields and
 * installs it on the button. updateStroke and setShapeAppearance later adjust it in place, and
 * updatePadding may rebuild it. The getters find layers in the installed ripple by index, so they
 * depend on the exact structure updateBackground creates and return null before it has run.
 */
package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import app.view.ViewPropertyCache;
import app.view.ViewSupport;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import ripple.RippleColorSanitizer;
import shape.MaterialShapeLayer;
import shape.ShapeAppearance;
import shape.ShapeBackgroundDrawable;
import theme.ThemeColorResolver;

public final class ButtonBackgroundHelper {

    public final MaterialButton button;

    /**
     * Shape model given to every drawable built in updateBackground and pushed into existing ones
     * by setShapeAppearance.
     */
    public ShapeAppearance shapeAppearance;

    /**
     * Top inset of the InsetDrawable. updatePadding subtracts the old value from padding, so it
     * must equal the inset currently applied; insetBottom follows the same rule.
     */
    public int insetTop;

    public int insetBottom;

    /**
     * Applied to the background shape after every rebuild, once it has been read back from the
     * ripple.
     */
    public int elevation;

    /**
     * Tint list for the background shape. tintMode is applied next to it, but only when non-null.
     */
    public ColorStateList tint;

    /**
     * Used as the fill colour list of the background shape in both updateBackground and
     * updateStroke.
     */
    public ColorStateList rippleColor;

    /**
     * Passed through RippleColorSanitizer to give the RippleDrawable its colour.
     */
    public ColorStateList strokeColor;

    /**
     * Mask shape of the ripple, recreated on each rebuild.
     */
    public ShapeBackgroundDrawable maskDrawable;

    /**
     * When true, the underlay is filled with a colour resolved from the button's theme; when
     * false, it is filled with 0.
     */
    public boolean hasCustomRippleColor = false;

    /**
     * While false, updatePadding rebuilds the background so new insets take effect; once true,
     * only the padding changes.
     */
    public boolean isLayoutDone = false;

    public boolean isCheckable = false;

    public boolean isToggled;

    public boolean shouldDrawStroke = true;

    /**
     * The installed background. It stays null until updateBackground runs, which makes both layer
     * getters return null.
     */
    public RippleDrawable rippleDrawable;

    public int strokeWidth;

    /**
     * Applied as the corner size of the background and the underlay, both on rebuild and in
     * updateStroke.
     */
    public int cornerRadius;

    /**
     * Left inset of the InsetDrawable, read only when updateBackground builds it; insetRight works
     * the same way.
     */
    public int insetLeft;

    public int insetRight;

    public PorterDuff.Mode tintMode;

    /**
     * Only stores the button and shape; nothing is drawn until updateBackground is called.
     */
    public ButtonBackgroundHelper(MaterialButton materialButton, ShapeAppearance shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * updateBackground gives the ripple a content drawable plus a mask, which makes two layers, so
     * this normally returns index 1, where that mask sits. Index 2 is taken when a third layer
     * exists, and the result is null with one layer or no ripple.
     */
    public final MaterialShapeLayer getInnerShape() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        return rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1 ? null : this.rippleDrawable.getNumberOfLayers() > 2 ? (MaterialShapeLayer) this.rippleDrawable.getDrawable(2) : (MaterialShapeLayer) this.rippleDrawable.getDrawable(1);
    }

    /**
     * Passing true selects the underlay and false the background shape. The casts assume layer 0
     * is the InsetDrawable-wrapped LayerDrawable that updateBackground installs, and throw
     * ClassCastException for any other layout.
     */
    public final ShapeBackgroundDrawable getShapeDrawable(boolean underlay) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Layer 0 of the inset layer list is the underlay, layer 1 the background.
        return (ShapeBackgroundDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!underlay ? 1 : 0);
    }

    /**
     * Stores the model for future rebuilds and pushes it into whichever background, underlay and
     * inner layers already exist. Before the first build, only the field changes.
     */
    public final void setShapeAppearance(ShapeAppearance shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getInnerShape() != null) {
            getInnerShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Changes the top and bottom insets while keeping the content padding steady: the old inset is
     * removed and the new one is added. For example, paddingTop 20, old insetTop 6 and new top 10
     * give 20 + 10 - 6 = 24.
     */
    public final void updatePadding(int top, int bottom) {
        WeakHashMap<View, ViewPropertyCache> weakHashMap = ViewSupport.viewPropertyCaches;
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        // The fields must change before updateBackground so the rebuilt InsetDrawable uses the new
        // insets. The old values are kept in locals for the padding arithmetic.
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.isLayoutDone) {
            updateBackground();
        }
        materialButton.setPaddingRelative(paddingStart, (paddingTop + top) - oldInsetTop, paddingEnd, (paddingBottom + bottom) - oldInsetBottom);
    }

    /**
     * Creates new background, underlay and mask drawables from the current fields, wraps them in a
     * new RippleDrawable and installs it, replacing any earlier one. Call it after changing the
     * insets, tint, elevation or ripple colour, which updateStroke does not refresh.
     */
    public final void updateBackground() {
        ShapeBackgroundDrawable backgroundDrawable = new ShapeBackgroundDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        backgroundDrawable.initialize(materialButton.getContext());
        backgroundDrawable.setTintList(this.tint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            backgroundDrawable.setTintMode(mode);
        }
        float radius = this.cornerRadius;
        ColorStateList colorStateList = this.rippleColor;
        backgroundDrawable.drawableState.cornerSize = radius;
        backgroundDrawable.invalidateSelf();
        // Fill lists are compared by reference. onStateChange runs only when a different list is
        // set, so the drawable recomputes its colour for the current state.
        if (backgroundDrawable.drawableState.fillColor != colorStateList) {
            backgroundDrawable.drawableState.fillColor = colorStateList;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        ShapeBackgroundDrawable underlayDrawable = new ShapeBackgroundDrawable(this.shapeAppearance);
        // The underlay gets a tint of 0 and takes its visible colour only from the fill set below.
        underlayDrawable.setTint(0);
        float underlayRadius = this.cornerRadius;
        int underlayColor = this.hasCustomRippleColor ? ThemeColorResolver.resolve(materialButton, 2130968895) : 0;
        underlayDrawable.drawableState.cornerSize = underlayRadius;
        underlayDrawable.invalidateSelf();
        ColorStateList underlayColors = ColorStateList.valueOf(underlayColor);
        if (underlayDrawable.drawableState.fillColor != underlayColors) {
            underlayDrawable.drawableState.fillColor = underlayColors;
            underlayDrawable.onStateChange(underlayDrawable.getState());
        }
        ShapeBackgroundDrawable mask = new ShapeBackgroundDrawable(this.shapeAppearance);
        this.maskDrawable = mask;
        // Tinted fully opaque (-1) so the ripple covers the whole mask shape.
        mask.setTint(-1);
        ColorStateList rippleColors = RippleColorSanitizer.sanitize(this.strokeColor);
        ShapeBackgroundDrawable maskLayer = this.maskDrawable;
        // Layer order is the underlay below the background, both inset by the four inset fields;
        // the mask goes to the ripple separately.
        this.rippleDrawable = new RippleDrawable(rippleColors, new InsetDrawable((Drawable) new LayerDrawable(new Drawable[]{underlayDrawable, backgroundDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), maskLayer);
        materialButton.setInternalBackground(this.rippleDrawable);
        // Read back from the installed ripple so the elevation and the button's current drawable
        // state reach the new background.
        ShapeBackgroundDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(this.elevation);
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Refreshes the corner size and fill colour of the installed background and underlay without
     * rebuilding. It does nothing before updateBackground has run, and it touches the underlay
     * only when the background exists.
     */
    public final void updateStroke() {
        ShapeBackgroundDrawable shapeDrawable = getShapeDrawable(false);
        ShapeBackgroundDrawable underlayDrawable = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float radius = this.cornerRadius;
            ColorStateList colorStateList = this.rippleColor;
            shapeDrawable.drawableState.cornerSize = radius;
            shapeDrawable.invalidateSelf();
            if (shapeDrawable.drawableState.fillColor != colorStateList) {
                shapeDrawable.drawableState.fillColor = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (underlayDrawable != null) {
                float underlayRadius = this.cornerRadius;
                int underlayColor = this.hasCustomRippleColor ? ThemeColorResolver.resolve(this.button, 2130968895) : 0;
                underlayDrawable.drawableState.cornerSize = underlayRadius;
                underlayDrawable.invalidateSelf();
                ColorStateList underlayColors = ColorStateList.valueOf(underlayColor);
                if (underlayDrawable.drawableState.fillColor != underlayColors) {
                    underlayDrawable.drawableState.fillColor = underlayColors;
                    underlayDrawable.onStateChange(underlayDrawable.getState());
                }
            }
        }
    }
}
