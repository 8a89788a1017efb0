package app.startup;

import de.telnevio.installer.R;

/**
 * The styleable attribute sets of the home menu's custom views (res/values/attrs_home.xml), under
 * the names the views read them by.
 */
public final class Styleable {
    public static final int[] HomeMenuView = R.styleable.HomeMenuView;
    public static final int HomeMenuView_icon = R.styleable.HomeMenuView_icon;
    public static final int[] HomeSubMenuView = R.styleable.HomeSubMenuView;
    public static final int HomeSubMenuView_subMenuIcon = R.styleable.HomeSubMenuView_subMenuIcon;
    public static final int HomeSubMenuView_subMenuImage = R.styleable.HomeSubMenuView_subMenuImage;
    public static final int[] ExpandableLayout = R.styleable.ExpandableLayout;

    public static final int[] ProfileItemInfoView = R.styleable.ProfileItemInfoView;

    private Styleable() {
    }
}
