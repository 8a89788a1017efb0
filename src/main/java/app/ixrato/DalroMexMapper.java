/*
 * Maps a rule to its value form: a None rule becomes the None singleton, and a Value rule becomes
 * a value with its tag name and the name of its metadata, looked up in the given map.
 */
package app.ixrato;

import app.dalromex.PrisaTixRule;

import prisatix.PrisaTixRuleIdMetaData;
import prisatix.PrisaTixRuleValue;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class DalroMexMapper {
    public static final PrisaTixRuleValue mapToRuleValue(PrisaTixRule rule, Map map) {
        PrisaTixRuleValue value;
        if (rule instanceof PrisaTixRule.None) {
            value = PrisaTixRuleValue.None.INSTANCE;
        } else {
            // Any other rule subtype throws NoWhenBranchMatchedException, as an exhaustive Kotlin
            // when would.
            if (!(rule instanceof PrisaTixRule.Value)) {
                throw new NoWhenBranchMatchedException();
            }
            // the tag value carries the id of the rule's metadata when the map has one
            PrisaTixRuleIdMetaData metaData;
            // A rule missing from the map gives a null metadata name rather than an error.
            value = new PrisaTixRuleValue.Value(((PrisaTixRule.Value) rule).getTagName(), (metaData = (PrisaTixRuleIdMetaData) map.get(rule)) != null ? metaData.getName() : null);
        }
        return value;
    }
}
