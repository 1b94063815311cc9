/*
 * Rewards a parry made with the Perfect Bulwark guard skill by watching its data updates. Each
 * setDataSync call in updateContainer is redirected here and still carried out unchanged. A parry
 * reward is then granted whenever the PARRYING key is set to false and the skill's user is a
 * server player.
 */
package com.gartenex.mana_parry_reward.mixin;

import com.gartenex.mana_parry_reward.ManaParryRewardLogic;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.skill.guard.PerfectBulwarkSkill;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;
import yesman.epicfight.skill.SkillDataManager;

@Mixin(value = PerfectBulwarkSkill.class, remap = false)
public abstract class MixinPerfectBulwarkManaParry {

    @Redirect(
            method = "updateContainer",
            at = @At(
                    value = "INVOKE",
                    target = "Lyesman/epicfight/skill/SkillDataManager;setDataSync(Lyesman/epicfight/skill/SkillDataKey;Ljava/lang/Object;)V"))
    private void manaparryreward$onSetDataSync(SkillDataManager dataManager, SkillDataKey key, Object value,
            SkillContainer container) {
        // The original call has to run first, or the skill's data would stop updating.
        dataManager.setDataSync(key, value);

        // Boolean.FALSE.equals only matches an actual false flag and does not throw on a null
        // value.
        if(key == WOMSkillDataKeys.PARRYING.get() && Boolean.FALSE.equals(value)) {
            Entity original = container.getExecutor().getOriginal();

            if(original instanceof ServerPlayer player) {
                ManaParryRewardLogic.rewardParry(player);
            }
        }
    }
}
