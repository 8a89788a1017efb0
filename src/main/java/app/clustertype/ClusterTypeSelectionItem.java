/*
 * Holds one selectable cluster type entry, two int ids named title and subtitle plus a
 * ClusterType, compared by value over all three fields.
 */
package app.clustertype;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;

import hashing.IntHashUtils;

public final class ClusterTypeSelectionItem {
    public final int titleId;
    public final int subTitleId;
    public final ClusterType clusterType;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClusterTypeSelectionItem)) {
            return false;
        }
        ClusterTypeSelectionItem clusterTypeSelectionItem = (ClusterTypeSelectionItem) other;
        // All three fields are compared with ==, so clusterType matches only by identity.
        return this.titleId == clusterTypeSelectionItem.titleId && this.subTitleId == clusterTypeSelectionItem.subTitleId && this.clusterType == clusterTypeSelectionItem.clusterType;
    }

    public int hashCode() {
        // The hash adds clusterType's hash to IntHashUtils.combine of subTitleId and titleId's
        // hash times 31. This needs a non-null clusterType, because calling hashCode on null
        // throws NullPointerException.
        return this.clusterType.hashCode() + IntHashUtils.combine(this.subTitleId, Integer.hashCode(this.titleId) * 31, 31);
    }

    public String toString() {
        return "ClusterTypeSelectionItem(titleId=" + this.titleId + ", subTitleId=" + this.subTitleId + ", clusterType=" + this.clusterType + ')';
    }

    public ClusterTypeSelectionItem(int titleId, int subTitleId, ClusterType clusterType) {
        this.titleId = titleId;
        this.subTitleId = subTitleId;
        this.clusterType = clusterType;
    }
}
