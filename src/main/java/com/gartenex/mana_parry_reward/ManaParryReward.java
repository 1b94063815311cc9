/*
 * Sets up the mod: the constructor, run when the loader builds the @Mod class, adds the item and
 * creative tab deferred registers to the mod bus and registers the common config. On the mod bus,
 * common setup registers the network channel and the refill brewing recipe. Only on the client,
 * one nested class adds the heal-rune message overlay and another advances that overlay's
 * countdown once per client tick.
 */
package com.gartenex.mana_parry_reward;

import com.gartenex.mana_parry_reward.brewing.ManaPotionRefillBrewingRecipe;
import com.gartenex.mana_parry_reward.client.ManaParryRewardOverlay;
import com.gartenex.mana_parry_reward.client.ManaParryRewardOverlayState;
import com.gartenex.mana_parry_reward.network.ManaParryRewardNetwork;
import com.gartenex.mana_parry_reward.registry.ModItems;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: registers the config, items and creative tab, and on setup the overlay
 * message and the refill brewing recipe.
 */
@Mod(ManaParryReward.MOD_ID)
@Mod.EventBusSubscriber(modid = ManaParryReward.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ManaParryReward {
    public static final String MOD_ID = "mana_parry_reward";

    public ManaParryReward() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModItems.CREATIVE_TABS.register(modBus);
        // COMMON config, so the same values apply on both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ManaParryRewardConfig.SPEC);
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Setup runs off the main thread, and neither registry is thread-safe.
        event.enqueueWork(() -> {
            ManaParryRewardNetwork.register();
            BrewingRecipeRegistry.addRecipe(new ManaPotionRefillBrewingRecipe());
        });
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
            // registerAboveAll draws this overlay after the others, so the message is not covered.
            event.registerAboveAll("heal_rune_message", ManaParryRewardOverlay.INSTANCE);
        }

        private ClientModEvents() {
        }
    }

    /**
     * No bus is given, so this subscriber goes on the Forge event bus, where tick events are
     * posted.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
    public static final class ClientForgeEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // The event comes at both ends of a tick; the countdown takes one.
            if (event.phase == TickEvent.Phase.END) {
                ManaParryRewardOverlayState.clientTick();
            }
        }

        private ClientForgeEvents() {
        }
    }
}
