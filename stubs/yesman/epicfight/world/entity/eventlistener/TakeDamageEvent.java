// Stands in for Epic Fight's take-damage events.
package yesman.epicfight.world.entity.eventlistener;

import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public final class TakeDamageEvent {
    public static class Attack extends DetachablePlayerEvent<ServerPlayerPatch> {
        private boolean parried;

        public Attack(ServerPlayerPatch playerPatch) {
            super(playerPatch);
        }

        public boolean isParried() {
            return parried;
        }

        public void setParried(boolean parried) {
            this.parried = parried;
        }
    }

    private TakeDamageEvent() {
    }
}
