/*
 * Holds the status of six password rules as an immutable value: characters, length, case, special
 * characters, numbers and confirmation. The six-argument constructor stores each status and also
 * collects them, in that order, into rules so callers can iterate over them. The no-argument and
 * int constructors both end in that constructor with every rule set to Idle. equals and hashCode
 * cover only the six fields, which is enough because rules is derived from them.
 */
package app.passwordstate;

import de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state.PasswordRuleStatus;

import collections.ListFactory;

public final class PlantPasswordState {
    public final PasswordRuleStatus charactersRule;
    public final PasswordRuleStatus lengthRule;
    public final PasswordRuleStatus caseRule;
    public final PasswordRuleStatus specialRule;
    public final PasswordRuleStatus numberRule;
    public final PasswordRuleStatus confirmRule;
    /**
     * Built once in the constructor from the six fields in declaration order; it takes no part in
     * equals, hashCode or toString.
     */
    public final Iterable<PasswordRuleStatus> rules;

    public PlantPasswordState() {
        // Delegates to the int constructor, which sets every rule to Idle.
        this(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlantPasswordState)) {
            return false;
        }
        PlantPasswordState other = (PlantPasswordState) o;
        // Fields are compared by reference, one at a time, and the method returns at the first
        // mismatch.
        if (charactersRule != other.charactersRule) {
            return false;
        }
        if (lengthRule != other.lengthRule) {
            return false;
        }
        if (caseRule != other.caseRule) {
            return false;
        }
        if (specialRule != other.specialRule) {
            return false;
        }
        if (numberRule != other.numberRule) {
            return false;
        }
        return confirmRule == other.confirmRule;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, and int overflow wraps
        // silently. If every field hashed to 1, the result would be 31^5+31^4+31^3+31^2+31+1 =
        // 29583456. Each field is dereferenced, so all six must be non-null.
        int result = charactersRule.hashCode() * 31;
        result = (lengthRule.hashCode() + result) * 31;
        result = (caseRule.hashCode() + result) * 31;
        result = (specialRule.hashCode() + result) * 31;
        result = (numberRule.hashCode() + result) * 31;
        return confirmRule.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PlantPasswordPasswordState(charactersRule=" + charactersRule + ", lengthRule=" + lengthRule
                + ", caseRule=" + caseRule + ", specialRule=" + specialRule + ", numberRule=" + numberRule
                + ", confirmRule=" + confirmRule + ")";
    }

    public PlantPasswordState(
            PasswordRuleStatus charactersRule,
            PasswordRuleStatus lengthRule,
            PasswordRuleStatus caseRule,
            PasswordRuleStatus specialRule,
            PasswordRuleStatus numberRule,
            PasswordRuleStatus confirmRule
    ) {
        this.charactersRule = charactersRule;
        this.lengthRule = lengthRule;
        this.caseRule = caseRule;
        this.specialRule = specialRule;
        this.numberRule = numberRule;
        this.confirmRule = confirmRule;
        this.rules = (Iterable<PasswordRuleStatus>) ListFactory.asList(
                new PasswordRuleStatus[]{
                        charactersRule, lengthRule, caseRule, specialRule, numberRule, confirmRule
                }
        );
    }

    // Every rule starts out idle.
    public PlantPasswordState(int flags) {
        this(
                PasswordRuleStatus.Idle,
                PasswordRuleStatus.Idle,
                PasswordRuleStatus.Idle,
                PasswordRuleStatus.Idle,
                PasswordRuleStatus.Idle,
                PasswordRuleStatus.Idle
        );
    }
}
