package Y8;

import P0.Color2;
import P0.Colors;

/**
 * Second fixed colour set with the same accessors as DefaultPalette, using its own values for most
 * scales and for text.
 */
public final class AltPaletteImpl extends AppColors {

    public final long color1 = Colors.fromLong(4293128695L);
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;
    public final long color10;
    public final long color11;
    public final long color12;
    public final long color13;
    public final long color14;
    public final long color15;
    public final long color16;
    public final long color17;
    public final long color18;
    public final long color19;
    public final long color20;
    public final long color21;
    public final long color22;
    public final long color23;
    public final long color24;
    public final long color25;
    public final long color26;
    public final long color27;
    public final long color28;
    public final long color29;
    public final long color30;
    public final long color31;
    public final long color32;
    public final long accentColor;
    public final long highlightColor;
    public final long color35;
    public final long color36;
    public final long color37;
    public final long color38;
    public final long color39;
    public final long color40;
    public final long color41;
    public final long color42;
    public final long color43;
    public final long color44;
    public final long color45;
    public final long color46;
    public final long color47;
    public final long color48;

    /**
     * As in DefaultPalette, fields must be set before the tints that read them, and the tint
     * alphas are the same, so only the base colours differ between the two sets.
     */
    public AltPaletteImpl() {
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
        long yellow400 = Colors.fromLong(4294634568L);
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
        long purple200 = Colors.fromLong(4290358524L);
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
        long teal300 = Colors.fromLong(4278241965L);
        Colors.fromLong(4278238107L);
        Colors.fromLong(4278233992L);
        Colors.fromLong(4278230650L);
        Colors.fromLong(4278226281L);
        Colors.fromLong(4278221914L);
        Colors.fromLong(4278214460L);
        Colors.fromLong(4294960351L);
        Colors.fromLong(4294429111L);
        long orangeTone = Colors.fromLong(4294092681L);
        Colors.fromLong(4293821786L);
        Colors.fromLong(4293618740L);
        Colors.fromLong(4294204429L);
        Colors.fromLong(4293481735L);
        Colors.fromLong(4291839744L);
        Colors.fromLong(4290985984L);
        Colors.fromLong(4289344256L);
        // background reads baseBackground, which this class does not declare, so its value comes
        // from wherever that name is defined, not from this constructor.
        this.accentColor = baseBackground;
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
        long black = Color2.BLACK;
        Color2.withAlpha(0.84F, black);
        Color2.withAlpha(0.54F, black);
        this.color39 = Color2.withAlpha(0.38F, black);
        Color2.withAlpha(0.3F, black);
        Color2.withAlpha(0.2F, black);
        this.color40 = Color2.withAlpha(0.1F, black);
        this.color41 = Color2.withAlpha(0.05F, black);
        long white = Color2.WHITE;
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

    @Override
    public final long background() { return this.accentColor; }
    @Override
    public final long blueTint() { return this.color35; }
    @Override
    public final long greenTint() { return this.color36; }
    @Override
    public final long surface() { return this.highlightColor; }
    @Override
    public final long yellowTint() { return this.color37; }
    @Override
    public final long redTint() { return this.color38; }
    @Override
    public final long green50() { return this.color27; }
    @Override
    public final long green100() { return this.color28; }
    @Override
    public final long green300() { return this.color29; }
    @Override
    public final long green500() { return this.color30; }
    @Override
    public final long green700() { return this.color31; }
    @Override
    public final long green900() { return this.color32; }
    @Override
    public final long blue50() { return this.color8; }
    @Override
    public final long blue100() { return this.color9; }
    @Override
    public final long blue200() { return this.color10; }
    @Override
    public final long blue700() { return this.color11; }
    @Override
    public final long blue900() { return this.color12; }
    @Override
    public final long gray50() { return this.color13; }
    @Override
    public final long gray100() { return this.color14; }
    @Override
    public final long gray200() { return this.color15; }
    @Override
    public final long gray300() { return this.color16; }
    @Override
    public final long gray400() { return this.color17; }
    @Override
    public final long gray500() { return this.color18; }
    @Override
    public final long gray600() { return this.color19; }
    @Override
    public final long gray700() { return this.color20; }
    @Override
    public final long gray900() { return this.color21; }
    @Override
    public final long whiteAlpha60() { return this.color42; }
    @Override
    public final long blackAlpha10() { return this.color40; }
    @Override
    public final long blackAlpha38() { return this.color39; }
    @Override
    public final long blackAlpha05() { return this.color41; }
    @Override
    public final long yellow50() { return this.color22; }
    @Override
    public final long yellow300() { return this.color23; }
    @Override
    public final long yellow700() { return this.color24; }
    @Override
    public final long yellow800() { return this.color25; }
    @Override
    public final long yellow900() { return this.color26; }
    @Override
    public final long cyan50() { return this.color1; }
    @Override
    public final long red50() { return this.color2; }
    @Override
    public final long red100() { return this.color3; }
    @Override
    public final long red200() { return this.color4; }
    @Override
    public final long red300() { return this.color5; }
    @Override
    public final long red700() { return this.color6; }
    @Override
    public final long red900() { return this.color7; }
    @Override
    public final long textPrimary() { return this.color43; }
    @Override
    public final long divider() { return this.color46; }
    @Override
    public final long textSecondary() { return this.color44; }
    @Override
    public final long textHint() { return this.color45; }
    @Override
    public final long onPrimary() { return this.color47; }
    @Override
    public final long onSecondary() { return this.color48; }
}
