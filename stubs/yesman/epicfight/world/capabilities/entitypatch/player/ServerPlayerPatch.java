// Stands in for Epic Fight's server player patch.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.entity.eventlistener.*;

public class ServerPlayerPatch extends EntityPatch<ServerPlayer> {
    private final PlayerEventListener eventListener = new PlayerEventListener();

    public ServerPlayerPatch(ServerPlayer player) {
        super(player);
    }

    public PlayerEventListener getEventListener() {
        return eventListener;
    }

    public AttackResult tryHurt(DamageSource damageSource, float amount) {
        TakeDamageEvent.Attack event = new TakeDamageEvent.Attack(this);
        eventListener.triggerEvents(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, event);
        return new AttackResult(event.isParried() ? 0 : amount);
    }

    // Epic Fight's own dodge effects are beyond this stand-in.
    public void onDodgeSuccess(DamageSource damageSource, Vec3 location) {
    }
}
