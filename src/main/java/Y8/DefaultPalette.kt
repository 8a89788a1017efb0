/*
 * Builds the palette whose constructor evaluates colour scales with Colors.fromLong and fromInt,
 * stores the entries the AppColors contract exposes, and derives tint and alpha fields from stored
 * bases with Color2.withAlpha. The accessors return these stored fields, so the role getters in
 * AppColors wrap fixed values. The tint and alpha levels match AltPaletteImpl's and are applied to
 * this class's own base colours, with its own background, surface, text and divider values. Unlike
 * AltPaletteImpl, it overrides blue700Translucent and builds the half-alpha blue700 through Color2
 * instead of Compose's Color.copy.
 */
package Y8

/**
 * Fixed colour set built once; each accessor returns a value stored by the constructor, except
 * blue700Translucent, which computes its value on every call.
 */
class DefaultPalette : AppColors() {

    /**
     * Initialized at its declaration, so Kotlin assigns it before the init block runs; it is the
     * one field the init block does not set.
     */
    val cyan50Value: Long = Colors.fromLong(4294113531L)
    val red50Value: Long
    val red100Value: Long
    val red200Value: Long
    val red300Value: Long
    val red700Value: Long
    val red900Value: Long
    val blue50Value: Long
    val blue100Value: Long
    val blue200Value: Long
    val blue700Value: Long
    val blue900Value: Long
    val gray50Value: Long
    val gray100Value: Long
    val gray200Value: Long
    val gray300Value: Long
    val gray400Value: Long
    val gray500Value: Long
    val gray600Value: Long
    val gray700Value: Long
    val gray900Value: Long
    val yellow50Value: Long
    val yellow300Value: Long
    val yellow700Value: Long
    val yellow800Value: Long
    val yellow900Value: Long
    val green50Value: Long
    val green100Value: Long
    val green300Value: Long
    val green500Value: Long
    val green700Value: Long
    val green900Value: Long
    val backgroundValue: Long
    val surfaceValue: Long
    val blueTintValue: Long
    val greenTintValue: Long
    val yellowTintValue: Long
    val redTintValue: Long
    val blackAlpha38Value: Long
    val blackAlpha10Value: Long
    val blackAlpha05Value: Long
    val whiteAlpha60Value: Long
    val textPrimaryValue: Long
    val textSecondaryValue: Long
    val textHintValue: Long
    val dividerValue: Long
    val onPrimaryValue: Long
    val onSecondaryValue: Long

    /**
     * Fields are set in a fixed order, and the tint fields read fields set before them, so moving
     * a line that sets red200Value, blue200Value or green300Value below the tints would not compile.
     */
    init {
        // Entries of the full scales that are not exposed are still evaluated.
        Colors.fromLong(4292143860L);
        // This leading run and the later purple run are evaluated and discarded; their literals
        // differ from AltPaletteImpl's, but since nothing stores them the difference reaches no
        // accessor.
        Colors.fromLong(4289648875L);
        Colors.fromLong(4287022048L);
        Colors.fromLong(4284985817L);
        Colors.fromLong(4283146706L);
        Colors.fromLong(4282290885L);
        Colors.fromLong(4281368499L);
        Colors.fromLong(4280577698L);
        Colors.fromLong(4279128449L);
        // Six of the ten red calls are stored; the three between red300 and red700 and the one
        // between red700 and red900 are dropped.
        this.red50Value = Colors.fromLong(4294899447L);
        this.red100Value = Colors.fromLong(4294828517L);
        this.red200Value = Colors.fromLong(4294489009L);
        this.red300Value = Colors.fromLong(4294084742L);
        Colors.fromLong(4294271070L);
        Colors.fromLong(4294133307L);
        Colors.fromLong(4293735739L);
        this.red700Value = Colors.fromLong(4292745521L);
        Colors.fromLong(4292089897L);
        this.red900Value = Colors.fromLong(4291368727L);
        this.blue50Value = Colors.fromLong(4294113789L);
        this.blue100Value = Colors.fromLong(4292144122L);
        this.blue200Value = Colors.fromLong(4289518582L);
        Colors.fromLong(4286433009L);
        Colors.fromLong(4284004078L);
        Colors.fromLong(4280919017L);
        Colors.fromLong(4280391135L);
        // blue700Value backs primary, accent, branding and the other blue700 roles in AppColors,
        // and blue700Translucent at the bottom applies half alpha to it on each call.
        this.blue700Value = Colors.fromLong(4279730383L);
        Colors.fromLong(4279660735L);
        this.blue900Value = Colors.fromLong(4279325345L);
        // All gray entries but the one between gray700 and gray900 are stored, giving nine fields
        // from ten calls.
        this.gray50Value = Colors.fromLong(4279242768L);
        this.gray100Value = Colors.fromLong(4280427042L);
        this.gray200Value = Colors.fromLong(4281413937L);
        this.gray300Value = Colors.fromLong(4281742902L);
        this.gray400Value = Colors.fromLong(4283585106L);
        this.gray500Value = Colors.fromLong(4285953654L);
        this.gray600Value = Colors.fromLong(4288322202L);
        this.gray700Value = Colors.fromLong(4289901234L);
        Colors.fromLong(4292335575L);
        this.gray900Value = Colors.fromLong(4293980400L);
        // Five yellow entries are stored, yellow400 is kept in a local, and the other four are
        // dropped.
        this.yellow50Value = Colors.fromLong(4294901235L);
        Colors.fromLong(4294769371L);
        Colors.fromLong(4294637238L);
        this.yellow300Value = Colors.fromLong(4294439306L);
        // Kept in a local only because yellowTint is built from it; there is no accessor for it.
        val yellow400 = Colors.fromLong(4294175589L);
        Colors.fromLong(4293911862L);
        Colors.fromLong(4294040376L);
        this.yellow700Value = Colors.fromLong(4293903132L);
        this.yellow800Value = Colors.fromLong(4293898780L);
        this.yellow900Value = Colors.fromLong(4293823515L);
        // The green run stores the 50, 100, 300, 500, 700 and 900 entries and drops the four calls
        // between them.
        this.green50Value = Colors.fromLong(4294507765L);
        this.green100Value = Colors.fromLong(4293523165L);
        Colors.fromLong(4292210366L);
        this.green300Value = Colors.fromLong(4290569623L);
        Colors.fromLong(4288994421L);
        this.green500Value = Colors.fromLong(4287550547L);
        Colors.fromLong(4286498122L);
        this.green700Value = Colors.fromLong(4284919868L);
        Colors.fromLong(4283407152L);
        this.green900Value = Colors.fromLong(4280383258L);
        // Ten more calls whose results are dropped; no field or local holds any of them.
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
        // The teal literals are identical to AltPaletteImpl's, and teal300 is kept only for an
        // alpha call whose result is dropped.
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
        // The orange run is AltPaletteImpl's run in reverse order; both classes keep the third
        // call as orangeTone, so the name refers to a different literal in each palette.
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
        this.backgroundValue = Colors.fromLong(4279308561L);
        // surfaceValue backs surface() and getSurfaceColor() and, through AppColors, the
        // cardBackground, dropdownMenuBackground, textFieldBackground and surfaceBright roles.
        this.surfaceValue = Colors.fromLong(4280887593L);
        // Tints use the same base colours that accessors return, so blueTint follows blue200,
        // greenTint follows green300, and redTint follows red200.
        this.blueTintValue = Color2.withAlpha(0.4F, this.blue200Value);
        this.greenTintValue = Color2.withAlpha(0.46F, this.green300Value);
        // This is the only tint built from a local rather than a field, so yellow400 must be
        // declared above this line or the code does not compile.
        this.yellowTintValue = Color2.withAlpha(0.57F, yellow400);
        this.redTintValue = Color2.withAlpha(0.45F, this.red200Value);
        // The results of these three alpha calls are not assigned, so their factors affect no
        // accessor.
        Color2.withAlpha(0.6F, purple200);
        Color2.withAlpha(0.46F, teal300);
        Color2.withAlpha(0.3F, orangeTone);
        // Black and white alpha variants share one base; only the values stored in fields are
        // reachable through accessors.
        val black = Color2.BLACK;
        Color2.withAlpha(0.84F, black);
        Color2.withAlpha(0.54F, black);
        // blackAlpha38Value backs the overlayColor role, while blackAlpha10 and blackAlpha05 are
        // read by no AppColors role.
        this.blackAlpha38Value = Color2.withAlpha(0.38F, black);
        Color2.withAlpha(0.3F, black);
        Color2.withAlpha(0.2F, black);
        this.blackAlpha10Value = Color2.withAlpha(0.1F, black);
        this.blackAlpha05Value = Color2.withAlpha(0.05F, black);
        val white = Color2.WHITE;
        // whiteAlpha60Value is the only stored white variant, and no AppColors role reads it.
        this.whiteAlpha60Value = Color2.withAlpha(0.6F, white);
        Color2.withAlpha(0.38F, white);
        Color2.withAlpha(0.16F, white);
        Color2.withAlpha(0.08F, white);
        // textPrimary, onPrimary and onSecondary all get the same value.
        this.textPrimaryValue = Colors.fromLong(4294967295L);
        // This literal reappears in a dropped call further down, where it has no effect; only this
        // assignment reaches textSecondary().
        this.textSecondaryValue = Colors.fromLong(2583691263L);
        // fromInt is used here where fromLong is used elsewhere; both are read into the same long
        // fields.
        this.textHintValue = Colors.fromInt(1644167167);
        // dividerValue reaches callers only through divider() and getLineColor(); no Compose role
        // in AppColors reads it.
        this.dividerValue = Colors.fromInt(872415231);
        this.onPrimaryValue = Colors.fromLong(4294967295L);
        // These two calls repeat the textSecondary and textHint literals but store nothing;
        // AltPaletteImpl has a dropped pair at the same place in its block.
        Colors.fromLong(2583691263L);
        Colors.fromInt(1644167167);
        this.onSecondaryValue = Colors.fromLong(4294967295L);
    }

    /**
     * Each accessor returns its field, so the AppColors role getters, which call these on every
     * read, cost one field read plus wrapping the value in a Color.
     */
    override fun background(): Long { return this.backgroundValue; }
    override fun blueTint(): Long { return this.blueTintValue; }
    override fun greenTint(): Long { return this.greenTintValue; }
    override fun surface(): Long { return this.surfaceValue; }
    override fun yellowTint(): Long { return this.yellowTintValue; }
    override fun redTint(): Long { return this.redTintValue; }
    override fun green50(): Long { return this.green50Value; }
    override fun green100(): Long { return this.green100Value; }
    override fun green300(): Long { return this.green300Value; }
    override fun green500(): Long { return this.green500Value; }
    override fun green700(): Long { return this.green700Value; }
    override fun green900(): Long { return this.green900Value; }
    override fun blue50(): Long { return this.blue50Value; }
    override fun blue100(): Long { return this.blue100Value; }
    override fun blue200(): Long { return this.blue200Value; }
    override fun blue700(): Long { return this.blue700Value; }
    override fun blue900(): Long { return this.blue900Value; }
    override fun gray50(): Long { return this.gray50Value; }
    override fun gray100(): Long { return this.gray100Value; }
    override fun gray200(): Long { return this.gray200Value; }
    override fun gray300(): Long { return this.gray300Value; }
    override fun gray400(): Long { return this.gray400Value; }
    override fun gray500(): Long { return this.gray500Value; }
    override fun gray600(): Long { return this.gray600Value; }
    override fun gray700(): Long { return this.gray700Value; }
    override fun gray900(): Long { return this.gray900Value; }
    override fun whiteAlpha60(): Long { return this.whiteAlpha60Value; }
    override fun blackAlpha10(): Long { return this.blackAlpha10Value; }
    override fun blackAlpha38(): Long { return this.blackAlpha38Value; }
    override fun blackAlpha05(): Long { return this.blackAlpha05Value; }
    override fun yellow50(): Long { return this.yellow50Value; }
    override fun yellow300(): Long { return this.yellow300Value; }
    override fun yellow700(): Long { return this.yellow700Value; }
    override fun yellow800(): Long { return this.yellow800Value; }
    override fun yellow900(): Long { return this.yellow900Value; }
    /**
     * The field behind cyan50 is set at its declaration, not in init, and no AppColors role reads
     * it.
     */
    override fun cyan50(): Long { return this.cyan50Value; }
    override fun red50(): Long { return this.red50Value; }
    override fun red100(): Long { return this.red100Value; }
    override fun red200(): Long { return this.red200Value; }
    override fun red300(): Long { return this.red300Value; }
    override fun red700(): Long { return this.red700Value; }
    override fun red900(): Long { return this.red900Value; }
    override fun textPrimary(): Long { return this.textPrimaryValue; }
    override fun divider(): Long { return this.dividerValue; }
    override fun textSecondary(): Long { return this.textSecondaryValue; }
    override fun textHint(): Long { return this.textHintValue; }
    override fun onPrimary(): Long { return this.onPrimaryValue; }
    /**
     * onSecondary() is read by no AppColors role, while onPrimary() backs the onPrimary, white,
     * contentOnDark and onDarkSurface roles.
     */
    override fun onSecondary(): Long { return this.onSecondaryValue; }
    /**
     * Replaces the AppColors version, which uses Compose's Color.copy(alpha = 0.5f), with
     * Color2.withAlpha, the same call used for the tints; AltPaletteImpl keeps the base version.
     */
    override fun blue700Translucent(): Long {
        // Recomputed on each call; it uses blue700, set in the constructor, at half alpha.
        return Color2.withAlpha(0.5F, this.blue700Value);
    }
}
