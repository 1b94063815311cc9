// Stands in for WOM's skill data keys.
package reascer.wom.skill;

import java.util.function.Supplier;

import yesman.epicfight.skill.SkillDataKey;

public final class WOMSkillDataKeys {
    private static final SkillDataKey<Boolean> PARRYING_KEY = new SkillDataKey<>();

    public static final Supplier<SkillDataKey<Boolean>> PARRYING = () -> PARRYING_KEY;

    private WOMSkillDataKeys() {
    }
}
