package locationselection;

/** The location selection's clicks: back, the country field, details, confirm. */
public interface LocationSelectionListener {
    void onBackClick();

    void onCloseClick();

    void onDetailsClick();

    void onConfirmClick();
}
