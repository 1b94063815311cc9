// Stands in for Iron's Spellbooks' magic data.
package io.redspace.ironsspellbooks.api.magic;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;

public class MagicData {
    private static final Map<LivingEntity, MagicData> PLAYERS = new WeakHashMap<>();

    private float mana;

    public static MagicData getPlayerMagicData(LivingEntity entity) {
        return PLAYERS.computeIfAbsent(entity, key -> new MagicData());
    }

    public float getMana() {
        return mana;
    }

    public void addMana(float amount) {
        mana += amount;
    }
}
