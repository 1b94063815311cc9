// Stands in for Epic Fight's event about a player patch.
package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public abstract class DetachablePlayerEvent<T extends EntityPatch<?>> {
    private final T playerPatch;

    protected DetachablePlayerEvent(T playerPatch) {
        this.playerPatch = playerPatch;
    }

    public T getPlayerPatch() {
        return playerPatch;
    }
}
