// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by JitPack only, not by the registries
// here): only the members the app calls. It draws the data it is given as plain shapes (pie slices, lines, bars).
package com.github.mikephil.charting.data;

/** One pie slice: its value and label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) { super(0f, value, data); this.label = label; }
    public PieEntry(float value, String label) { this(value, label, null); }

    public float getValue() { return getY(); }
    public String getLabel() { return label; }
}
