// Stands in for Epic Fight's skill container.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public class SkillContainer {
    private final EntityPatch<?> executor;
    private final SkillDataManager dataManager = new SkillDataManager();

    public SkillContainer(EntityPatch<?> executor) {
        this.executor = executor;
    }

    public EntityPatch<?> getExecutor() {
        return executor;
    }

    public SkillDataManager getDataManager() {
        return dataManager;
    }
}
