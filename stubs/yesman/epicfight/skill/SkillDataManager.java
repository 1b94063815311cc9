// Stands in for Epic Fight's values of a skill, by key.
package yesman.epicfight.skill;

import java.util.*;

public class SkillDataManager {
    private final Map<SkillDataKey<?>, Object> values = new HashMap<>();

    public void setDataSync(SkillDataKey<?> key, Object value) {
        values.put(key, value);
    }

    public Object getDataValue(SkillDataKey<?> key) {
        return values.get(key);
    }
}
