// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by JitPack only, not by the registries
// here): only the members the app calls. It draws the data it is given as plain shapes (pie slices, lines, bars).
package com.github.mikephil.charting.animation;

/** The chart's animation phase (no animation runs here: always complete). */
public class ChartAnimator {
    public float getPhaseX() { return 1f; }
    public float getPhaseY() { return 1f; }
}
