/*
 * A value object pairing an AfciRestartType with title and subtitle resource ids for one
 * selectable entry. Equality, hashing and toString all use the same three fields, so equal items
 * hash alike and can serve as list or map keys.
 */
package installer.afci;

import hashing.IntHashUtils;

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType;

public final class RestartTypeSelectionItem {
    public final AfciRestartType restartType;
    public final int subTitleId;
    public final int titleId;

    /**
     * The parameter order (title, subtitle, type) differs from the field declaration order, so
     * check positional calls against this constructor.
     */
    public RestartTypeSelectionItem(int titleId, int subTitleId, AfciRestartType afciRestartType) {
        this.titleId = titleId;
        this.subTitleId = subTitleId;
        this.restartType = afciRestartType;
    }

    /** The title's string resource, under the name the screen reads it by. */
    public final int getTitleResId() {
        return titleId;
    }

    /** The subtitle's string resource, under the name the screen reads it by. */
    public final int getSubtitleResId() {
        return subTitleId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestartTypeSelectionItem)) {
            return false;
        }
        RestartTypeSelectionItem restartTypeSelectionItem = (RestartTypeSelectionItem) obj;
        // The restart types are compared with ==, by identity; the ids are compared as ints.
        return this.titleId == restartTypeSelectionItem.titleId && this.subTitleId == restartTypeSelectionItem.subTitleId && this.restartType == restartTypeSelectionItem.restartType;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so titleId 2 passes 62 into the combine step. A
        // null restartType makes this throw NullPointerException.
        return this.restartType.hashCode() + IntHashUtils.combine(this.subTitleId, Integer.hashCode(this.titleId) * 31, 31);
    }

    @Override
    public final String toString() {
        // Lists titleId, subTitleId and restartType in the same order as the fields used for
        // equality.
        return "RestartTypeSelectionItem(titleId=" + this.titleId + ", subTitleId=" + this.subTitleId + ", restartType=" + this.restartType + ")";
    }
}
