package Y8

/**
 * Fixed colour set built once; each accessor returns a value stored by the constructor, except
 * blue700Translucent, which computes its value on every call.
 */
class DefaultPalette : AppColors() {

    val color1: Long = Colors.fromLong(4294113531L)
    val color2: Long
    val color3: Long
    val color4: Long
    val color5: Long
    val color6: Long
    val color7: Long
    val color8: Long
    val color9: Long
    val color10: Long
    val color11: Long
    val color12: Long
    val color13: Long
    val color14: Long
    val color15: Long
    val color16: Long
    val color17: Long
    val color18: Long
    val color19: Long
    val color20: Long
    val color21: Long
    val color22: Long
    val color23: Long
    val color24: Long
    val color25: Long
    val color26: Long
    val color27: Long
    val color28: Long
    val color29: Long
    val color30: Long
    val color31: Long
    val color32: Long
    val color33: Long
    val color34: Long
    val color35: Long
    val color36: Long
    val color37: Long
    val color38: Long
    val color39: Long
    val color40: Long
    val color41: Long
    val color42: Long
    val color43: Long
    val color44: Long
    val color45: Long
    val color46: Long
    val color47: Long
    val color48: Long

    /**
     * Fields are set in a fixed order, and the tint fields read fields set before them, so moving
     * a line that sets color4, color10 or color29 below the tints would not compile.
     */
    init {
        // Entries of the full scales that are not exposed are still evaluated.
        Colors.fromLong(4292143860L);
        Colors.fromLong(4289648875L);
        Colors.fromLong(4287022048L);
        Colors.fromLong(4284985817L);
        Colors.fromLong(4283146706L);
        Colors.fromLong(4282290885L);
        Colors.fromLong(4281368499L);
        Colors.fromLong(4280577698L);
        Colors.fromLong(4279128449L);
        this.color2 = Colors.fromLong(4294899447L);
        this.color3 = Colors.fromLong(4294828517L);
        this.color4 = Colors.fromLong(4294489009L);
        this.color5 = Colors.fromLong(4294084742L);
        Colors.fromLong(4294271070L);
        Colors.fromLong(4294133307L);
        Colors.fromLong(4293735739L);
        this.color6 = Colors.fromLong(4292745521L);
        Colors.fromLong(4292089897L);
        this.color7 = Colors.fromLong(4291368727L);
        this.color8 = Colors.fromLong(4294113789L);
        this.color9 = Colors.fromLong(4292144122L);
        this.color10 = Colors.fromLong(4289518582L);
        Colors.fromLong(4286433009L);
        Colors.fromLong(4284004078L);
        Colors.fromLong(4280919017L);
        Colors.fromLong(4280391135L);
        this.color11 = Colors.fromLong(4279730383L);
        Colors.fromLong(4279660735L);
        this.color12 = Colors.fromLong(4279325345L);
        this.color13 = Colors.fromLong(4279242768L);
        this.color14 = Colors.fromLong(4280427042L);
        this.color15 = Colors.fromLong(4281413937L);
        this.color16 = Colors.fromLong(4281742902L);
        this.color17 = Colors.fromLong(4283585106L);
        this.color18 = Colors.fromLong(4285953654L);
        this.color19 = Colors.fromLong(4288322202L);
        this.color20 = Colors.fromLong(4289901234L);
        Colors.fromLong(4292335575L);
        this.color21 = Colors.fromLong(4293980400L);
        this.color22 = Colors.fromLong(4294901235L);
        Colors.fromLong(4294769371L);
        Colors.fromLong(4294637238L);
        this.color23 = Colors.fromLong(4294439306L);
        // Kept in a local only because yellowTint is built from it; there is no accessor for it.
        val yellow400 = Colors.fromLong(4294175589L);
        Colors.fromLong(4293911862L);
        Colors.fromLong(4294040376L);
        this.color24 = Colors.fromLong(4293903132L);
        this.color25 = Colors.fromLong(4293898780L);
        this.color26 = Colors.fromLong(4293823515L);
        this.color27 = Colors.fromLong(4294507765L);
        this.color28 = Colors.fromLong(4293523165L);
        Colors.fromLong(4292210366L);
        this.color29 = Colors.fromLong(4290569623L);
        Colors.fromLong(4288994421L);
        this.color30 = Colors.fromLong(4287550547L);
        Colors.fromLong(4286498122L);
        this.color31 = Colors.fromLong(4284919868L);
        Colors.fromLong(4283407152L);
        this.color32 = Colors.fromLong(4280383258L);
        Colors.fromLong(4294632940L);
        Colors.fromLong(4294098384L);
        Colors.fromLong(4293628850L);
        Colors.fromLong(4293159316L);
        Colors.fromLong(4292691581L);
        Colors.fromLong(4292417896L);
        Colors.fromLong(4291303268L);
        Colors.fromLong(4290057823L);
        Colors.fromLong(4288811866L);
        Colors.fromLong(4286582866L);
        Colors.fromLong(4293979647L);
        Colors.fromLong(4293189373L);
        // Used only as the base of an alpha call whose result is dropped.
        val purple200 = Colors.fromLong(4291082998L);
        Colors.fromLong(4289371631L);
        Colors.fromLong(4287331299L);
        Colors.fromLong(4286476259L);
        Colors.fromLong(4285029854L);
        Colors.fromLong(4283847380L);
        Colors.fromLong(4282730943L);
        Colors.fromLong(4281812390L);
        Colors.fromLong(4292212722L);
        Colors.fromLong(4288015069L);
        Colors.fromLong(4280343750L);
        val teal300 = Colors.fromLong(4278241965L);
        Colors.fromLong(4278238107L);
        Colors.fromLong(4278233992L);
        Colors.fromLong(4278230650L);
        Colors.fromLong(4278226281L);
        Colors.fromLong(4278221914L);
        Colors.fromLong(4278214460L);
        Colors.fromLong(4289344256L);
        Colors.fromLong(4290985984L);
        val orangeTone = Colors.fromLong(4291839744L);
        Colors.fromLong(4293481735L);
        Colors.fromLong(4294204429L);
        Colors.fromLong(4293618740L);
        Colors.fromLong(4293821786L);
        Colors.fromLong(4294092681L);
        Colors.fromLong(4294429111L);
        Colors.fromLong(4294960351L);
        // background and surface come from these two values.
        this.color33 = Colors.fromLong(4279308561L);
        this.color34 = Colors.fromLong(4280887593L);
        // Tints use the same base colours that accessors return, so blueTint follows blue200,
        // greenTint follows green300, and redTint follows red200.
        this.color35 = Color2.withAlpha(0.4F, this.color10);
        this.color36 = Color2.withAlpha(0.46F, this.color29);
        this.color37 = Color2.withAlpha(0.57F, yellow400);
        this.color38 = Color2.withAlpha(0.45F, this.color4);
        Color2.withAlpha(0.6F, purple200);
        Color2.withAlpha(0.46F, teal300);
        Color2.withAlpha(0.3F, orangeTone);
        // Black and white alpha variants share one base; only the values stored in fields are
        // reachable through accessors.
        val black = Color2.BLACK;
        Color2.withAlpha(0.84F, black);
        Color2.withAlpha(0.54F, black);
        this.color39 = Color2.withAlpha(0.38F, black);
        Color2.withAlpha(0.3F, black);
        Color2.withAlpha(0.2F, black);
        this.color40 = Color2.withAlpha(0.1F, black);
        this.color41 = Color2.withAlpha(0.05F, black);
        val white = Color2.WHITE;
        this.color42 = Color2.withAlpha(0.6F, white);
        Color2.withAlpha(0.38F, white);
        Color2.withAlpha(0.16F, white);
        Color2.withAlpha(0.08F, white);
        // textPrimary, onPrimary and onSecondary all get the same value.
        this.color43 = Colors.fromLong(4294967295L);
        this.color44 = Colors.fromLong(2583691263L);
        // fromInt is used here where fromLong is used elsewhere; both are read into the same long
        // fields.
        this.color45 = Colors.fromInt(1644167167);
        this.color46 = Colors.fromInt(872415231);
        this.color47 = Colors.fromLong(4294967295L);
        Colors.fromLong(2583691263L);
        Colors.fromInt(1644167167);
        this.color48 = Colors.fromLong(4294967295L);
    }

    override fun background(): Long { return this.color33; }
    override fun blueTint(): Long { return this.color35; }
    override fun greenTint(): Long { return this.color36; }
    override fun surface(): Long { return this.color34; }
    override fun yellowTint(): Long { return this.color37; }
    override fun redTint(): Long { return this.color38; }
    override fun green50(): Long { return this.color27; }
    override fun green100(): Long { return this.color28; }
    override fun green300(): Long { return this.color29; }
    override fun green500(): Long { return this.color30; }
    override fun green700(): Long { return this.color31; }
    override fun green900(): Long { return this.color32; }
    override fun blue50(): Long { return this.color8; }
    override fun blue100(): Long { return this.color9; }
    override fun blue200(): Long { return this.color10; }
    override fun blue700(): Long { return this.color11; }
    override fun blue900(): Long { return this.color12; }
    override fun gray50(): Long { return this.color13; }
    override fun gray100(): Long { return this.color14; }
    override fun gray200(): Long { return this.color15; }
    override fun gray300(): Long { return this.color16; }
    override fun gray400(): Long { return this.color17; }
    override fun gray500(): Long { return this.color18; }
    override fun gray600(): Long { return this.color19; }
    override fun gray700(): Long { return this.color20; }
    override fun gray900(): Long { return this.color21; }
    override fun whiteAlpha60(): Long { return this.color42; }
    override fun blackAlpha10(): Long { return this.color40; }
    override fun blackAlpha38(): Long { return this.color39; }
    override fun blackAlpha05(): Long { return this.color41; }
    override fun yellow50(): Long { return this.color22; }
    override fun yellow300(): Long { return this.color23; }
    override fun yellow700(): Long { return this.color24; }
    override fun yellow800(): Long { return this.color25; }
    override fun yellow900(): Long { return this.color26; }
    override fun cyan50(): Long { return this.color1; }
    override fun red50(): Long { return this.color2; }
    override fun red100(): Long { return this.color3; }
    override fun red200(): Long { return this.color4; }
    override fun red300(): Long { return this.color5; }
    override fun red700(): Long { return this.color6; }
    override fun red900(): Long { return this.color7; }
    override fun textPrimary(): Long { return this.color43; }
    override fun divider(): Long { return this.color46; }
    override fun textSecondary(): Long { return this.color44; }
    override fun textHint(): Long { return this.color45; }
    override fun onPrimary(): Long { return this.color47; }
    override fun onSecondary(): Long { return this.color48; }
    override fun blue700Translucent(): Long {
        // Recomputed on each call; it uses blue700, set in the constructor, at half alpha.
        return Color2.withAlpha(0.5F, this.color11);
    }
}
