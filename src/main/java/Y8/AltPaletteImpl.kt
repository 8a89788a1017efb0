package Y8

/**
 * Second fixed colour set with the same accessors as DefaultPalette, using its own values for most
 * scales and for text.
 */
class AltPaletteImpl : AppColors() {

    val color1: Long = Colors.fromLong(4293128695L)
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
    val accentColor: Long
    val highlightColor: Long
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
     * As in DefaultPalette, fields must be set before the tints that read them, and the tint
     * alphas are the same, so only the base colours differ between the two sets.
     */
    init {
        // Entries of the full scales that are not exposed are still evaluated.
        Colors.fromLong(4290501870L);
        Colors.fromLong(4287809507L);
        Colors.fromLong(4285247960L);
        Colors.fromLong(4283343314L);
        Colors.fromLong(4281569996L);
        Colors.fromLong(4280845759L);
        Colors.fromLong(4280054958L);
        Colors.fromLong(4279395485L);
        Colors.fromLong(4278209151L);
        this.color2 = Colors.fromLong(4294961901L);
        this.color3 = Colors.fromLong(4294953679L);
        this.color4 = Colors.fromLong(4294612371L);
        this.color5 = Colors.fromLong(4294142568L);
        Colors.fromLong(4294787904L);
        Colors.fromLong(4294912542L);
        Colors.fromLong(4294187296L);
        this.color6 = Colors.fromLong(4293001242L);
        Colors.fromLong(4292149266L);
        this.color7 = Colors.fromLong(4291297280L);
        this.color8 = Colors.fromLong(4293128956L);
        this.color9 = Colors.fromLong(4290436858L);
        this.color10 = Colors.fromLong(4287547895L);
        Colors.fromLong(4284527859L);
        Colors.fromLong(4282164466L);
        Colors.fromLong(4279145967L);
        Colors.fromLong(4278749154L);
        this.color11 = Colors.fromLong(4278220239L);
        Colors.fromLong(4278215869L);
        this.color12 = Colors.fromLong(4278208414L);
        this.color13 = Colors.fromLong(4294111986L);
        this.color14 = Colors.fromLong(4292927712L);
        this.color15 = Colors.fromLong(4291611852L);
        this.color16 = Colors.fromLong(4291085508L);
        this.color17 = Colors.fromLong(4288585374L);
        this.color18 = Colors.fromLong(4285887861L);
        this.color19 = Colors.fromLong(4283782485L);
        this.color20 = Colors.fromLong(4282598211L);
        Colors.fromLong(4280887593L);
        this.color21 = Colors.fromLong(4279505940L);
        this.color22 = Colors.fromLong(4294966758L);
        Colors.fromLong(4294900161L);
        Colors.fromLong(4294899095L);
        this.color23 = Colors.fromLong(4294832492L);
        val yellow400 = Colors.fromLong(4294634568L);
        Colors.fromLong(4294436634L);
        Colors.fromLong(4294694939L);
        this.color24 = Colors.fromLong(4294688527L);
        this.color25 = Colors.fromLong(4294616832L);
        this.color26 = Colors.fromLong(4293820160L);
        this.color27 = Colors.fromLong(4293982952L);
        this.color28 = Colors.fromLong(4292473286L);
        Colors.fromLong(4290832290L);
        this.color29 = Colors.fromLong(4289126011L);
        Colors.fromLong(4287682139L);
        this.color30 = Colors.fromLong(4286369339L);
        Colors.fromLong(4285316659L);
        this.color31 = Colors.fromLong(4283869480L);
        Colors.fromLong(4282488094L);
        this.color32 = Colors.fromLong(4279530253L);
        Colors.fromLong(4294697963L);
        Colors.fromLong(4294293710L);
        Colors.fromLong(4293823406L);
        Colors.fromLong(4293418126L);
        Colors.fromLong(4293080950L);
        Colors.fromLong(4292805983L);
        Colors.fromLong(4291691612L);
        Colors.fromLong(4290315351L);
        Colors.fromLong(4288938322L);
        Colors.fromLong(4286513226L);
        Colors.fromLong(4293650428L);
        Colors.fromLong(4292136437L);
        val purple200 = Colors.fromLong(4290358524L);
        Colors.fromLong(4288252649L);
        Colors.fromLong(4286672866L);
        Colors.fromLong(4285028315L);
        Colors.fromLong(4284306132L);
        Colors.fromLong(4283255242L);
        Colors.fromLong(4282336194L);
        Colors.fromLong(4280629171L);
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
        Colors.fromLong(4294960351L);
        Colors.fromLong(4294429111L);
        val orangeTone = Colors.fromLong(4294092681L);
        Colors.fromLong(4293821786L);
        Colors.fromLong(4293618740L);
        Colors.fromLong(4294204429L);
        Colors.fromLong(4293481735L);
        Colors.fromLong(4291839744L);
        Colors.fromLong(4290985984L);
        Colors.fromLong(4289344256L);
        // background reads baseBackground, which this class does not declare, so its value comes
        // from wherever that name is defined, not from this constructor.
        this.accentColor = Color2.WHITE;
        // surface returns this value.
        this.highlightColor = Colors.fromLong(4294506744L);
        this.color35 = Color2.withAlpha(0.4F, this.color10);
        this.color36 = Color2.withAlpha(0.46F, this.color29);
        // Same tint alpha as DefaultPalette, applied to this set's own yellow.
        this.color37 = Color2.withAlpha(0.57F, yellow400);
        this.color38 = Color2.withAlpha(0.45F, this.color4);
        Color2.withAlpha(0.6F, purple200);
        Color2.withAlpha(0.46F, teal300);
        Color2.withAlpha(0.3F, orangeTone);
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
        // Text and divider colours differ from DefaultPalette, while onPrimary and onSecondary
        // keep the same value in both sets.
        this.color43 = Colors.fromLong(3590324224L);
        this.color44 = Colors.fromLong(2315255808L);
        this.color45 = Colors.fromInt(1627389952);
        this.color46 = Colors.fromInt(855638016);
        // onPrimary and onSecondary share this value.
        this.color47 = Colors.fromLong(4294967295L);
        Colors.fromLong(2583691263L);
        Colors.fromInt(1644167167);
        this.color48 = Colors.fromLong(4294967295L);
    }

    override fun background(): Long { return this.accentColor; }
    override fun blueTint(): Long { return this.color35; }
    override fun greenTint(): Long { return this.color36; }
    override fun surface(): Long { return this.highlightColor; }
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
}
