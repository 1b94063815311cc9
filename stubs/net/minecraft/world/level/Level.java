// Stands in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;

public class Level {
    public final boolean f_46443_;
    public final List<ServerPlayer> players = new ArrayList<>();
    public final List<BrewingStandBlockEntity> brewingStands = new ArrayList<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Nobody listens here.
    }

    public void tick() {
        players.forEach(Player::tick);
        // Block entities get null position and state here, unlike Minecraft, which passes their
        // own.
        brewingStands.forEach(stand -> BrewingStandBlockEntity.serverTick(this, null, null, stand));
    }
}
