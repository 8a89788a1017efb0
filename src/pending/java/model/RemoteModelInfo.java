/*
 * Abstract base whose final equals, hashCode and toString work over three slots named modelName,
 * baseModel and modelType, each supplied as null; because the methods are final, subclasses cannot
 * change them.
 */
package model;

import tostring.TextFieldHelper;

import com.google.mlkit.common.sdkinternal.model.BaseModel;

import java.util.Arrays;
import java.util.EnumMap;

import equality.EqualityChecker;

public abstract class RemoteModelInfo {

    static {
        new EnumMap(BaseModel.class);
        new EnumMap(BaseModel.class);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else
        if (
                !(other instanceof RemoteModelInfo)) {
            return false;
        } else {
            // Past the reference and type checks, the result depends only on
            // EqualityChecker.isEqual over three null pairs, not on either object's state.
            return
                    EqualityChecker.isEqual((Object) null, (Object) null) &&
                            EqualityChecker.isEqual((Object) null, (Object) null) &&
                            EqualityChecker.isEqual((Object) null, (Object) null);
        }
    }


    @Override
    public final int hashCode() {
        // Arrays.hashCode counts each null as 0, giving ((1*31+0)*31+0)*31+0 = 29791 for every
        // instance.
        return Arrays.hashCode(new Object[]{null, null, null});
    }


    @Override
    public final String toString() {
        // The head node is a nameless sentinel; the loop below starts at head.next, so exactly the
        // three named nodes are printed.
        TextFieldHelper head = new TextFieldHelper();
        TextFieldHelper node = head;
        node.next = new TextFieldHelper();
        node.next.name = "modelName";
        node = node.next;
        node.next = new TextFieldHelper();
        node.next.name = "baseModel";
        node = node.next;
        node.next = new TextFieldHelper();
        node.next.name = "modelType";
        StringBuilder buf = new StringBuilder(32);
        buf.append("RemoteModel");
        buf.append('{');
        String sep = "";
        // sep is empty before the first field and ", " afterwards; appending a null Object writes
        // the text null, so the result is RemoteModel{modelName=null, baseModel=null,
        // modelType=null}.
        for (TextFieldHelper current = head.next; current != null; current = current.next) {
            buf.append(sep);
            sep = ", ";
            if (current.name != null) {
                buf.append(current.name);
                buf.append('=');
            }
            buf.append((Object) null);
        }
        buf.append('}');
        return buf.toString();
    }
}
