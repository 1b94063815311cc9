// Stands in for WOM's Perfect Bulwark skill.
package reascer.wom.skill.guard;

import reascer.wom.skill.WOMSkillDataKeys;

import yesman.epicfight.skill.*;

public class PerfectBulwarkSkill {
    public void updateContainer(SkillContainer container) {
        SkillDataManager dataManager = container.getDataManager();
        if (Boolean.TRUE.equals(dataManager.getDataValue(WOMSkillDataKeys.PARRYING.get()))) {
            dataManager.setDataSync(WOMSkillDataKeys.PARRYING.get(), false);
        }
    }
}
