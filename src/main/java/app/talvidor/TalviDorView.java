package app.talvidor;

import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType;

/**
 * Declares a view that takes a backup type and shows one of three states: full, none or partial.
 */
public interface TalviDorView {
    void setBackupType(TalviDorType talviDorType);

    void showFull();

    void showNone();

    void showPartial();
}
