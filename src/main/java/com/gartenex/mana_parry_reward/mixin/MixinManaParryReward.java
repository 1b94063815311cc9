/*
 * Hooks Epic Fight's server player patch so that successful parries and dodges grant the rewards
 * handled by ManaParryRewardLogic. Parries are caught inside tryHurt just after the take-damage
 * attack event has gone to its listeners, so any parry a listener set is already visible. Dodges
 * are caught at the start of onDodgeSuccess, and only when the patched entity is a server player.
 * remap is false because these targets are Epic Fight methods with no mapped names.
 */
package com.gartenex.mana_parry_reward.mixin;

import com.gartenex.mana_parry_reward.ManaParryRewardLogic;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

@Mixin(value = ServerPlayerPatch.class, remap = false, priority = 500)
public abstract class MixinManaParryReward {

    /**
     * With CAPTURE_FAILHARD, loading fails outright if the locals cannot be captured, instead of
     * skipping the hook. The parameters after cir must match tryHurt's locals in order, up to
     * hurtEvent.
     */
    @Inject(
            method = "tryHurt",
            at = @At(
                    value = "INVOKE",
                    target = "Lyesman/epicfight/world/entity/eventlistener/PlayerEventListener;triggerEvents(Lyesman/epicfight/world/entity/eventlistener/PlayerEventListener$EventType;Lyesman/epicfight/world/entity/eventlistener/DetachablePlayerEvent;)Z",
                    shift = At.Shift.AFTER),
            locals = LocalCapture.CAPTURE_FAILHARD)
    private void manaparryreward$afterTakeDamageAttackTriggered(DamageSource damageSource, float amount,
            CallbackInfoReturnable<AttackResult> cir, TakeDamageEvent.Attack hurtEvent) {

        // This check runs after triggerEvents, so it sees a parry flag set by any listener during
        // that call.
        if (hurtEvent.isParried()) {

            ManaParryRewardLogic.rewardParry(hurtEvent);
        }
    }

    @Inject(method = "onDodgeSuccess", at = @At("HEAD"))
    private void manaparryreward$onDodgeSuccess(DamageSource damageSource, Vec3 location, CallbackInfo ci) {
        // Casting through Object lets the mixin call the EntityPatch method on itself, and
        // getOriginal gives the wrapped entity.
        Entity original = ((EntityPatch<?>) (Object) this).getOriginal();

        if(original instanceof ServerPlayer player) {
            ManaParryRewardLogic.rewardDodge(player);
        }
    }
}
