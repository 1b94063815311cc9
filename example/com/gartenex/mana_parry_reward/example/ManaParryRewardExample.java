/*
 * Runs the mod without a real game: boot loads the mod's classes as the mod loader and JEI would,
 * and main sends each line of standard input to the command dispatcher as the player named by the
 * first argument. boot finds annotated classes beside mods.toml, builds each @Mod class, puts the
 * subscribers for the running dist on the mod or Forge bus, posts the registry, setup, overlay and
 * command events, then hands recipe registration to each JEI plugin. What boot registers stays on
 * the static GAME and JEI.
 */
package com.gartenex.mana_parry_reward.example;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import mezz.jei.api.*;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

/**
 * A single-player game with the mod: loads the mods as Forge and JEI would, then runs each line on
 * standard input as a chat command of the player named on the command line.
 */
public final class ManaParryRewardExample {
    public static final Minecraft GAME = new Minecraft();
    public static final IRecipeRegistration JEI = new IRecipeRegistration();

    // Forge and JEI find a mod's entry points by these annotations.
    private static final Set<String> ENTRY_POINTS = Set.of("Lnet/minecraftforge/fml/common/Mod;",
            "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;", "Lmezz/jei/api/JeiPlugin;");

    public static void main(String[] args) throws Exception {
        boot();
        // args[0] names the player, who joins with permission level 4 and outside creative; every
        // feedback message is printed on its own line.
        CommandSourceStack source = GAME.join(args[0], 4, false)
                .createCommandSourceStack(message -> System.out.println(message.getString()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                // A leading slash is stripped, so /manaparryreward check and manaparryreward check
                // run alike; the command's int result is printed after "= ".
                System.out.println("= " + GAME.commands.execute(line.replaceFirst("^/", ""), source));
            } catch (CommandSyntaxException e) {
                // A syntax error is printed and the loop reads on; any other exception ends main.
                System.out.println(e.getMessage());
            }
        }
    }

    // Loads the mods, as a game does once.
    public static Minecraft boot() throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ItemRegistry.register(modBus);
        List<Class<?>> entryPoints = findEntryPoints();
        for (Class<?> type : entryPoints) {
            // @Mod classes are built before any event is posted, so their constructors can add
            // deferred registers and configs first.
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : entryPoints) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber is registered only when its value lists the running dist; bus MOD sends
            // it to the mod bus, any other bus to the Forge bus.
            if (subscriber != null && List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(Registries.f_279569_));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterGuiOverlaysEvent(GAME.gui.overlays));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(GAME.commands));
        for (Class<?> type : entryPoints) {
            // JEI plugins are built only after every event has gone out, so their recipes see the
            // finished registries.
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                ((IModPlugin) type.getConstructor().newInstance()).registerRecipes(JEI);
            }
        }
        return GAME;
    }

    // Reads the annotations of the classes beside the mod's mods.toml without loading them.
    private static List<Class<?>> findEntryPoints() throws Exception {
        // The root is the folder holding META-INF; Path.of throws FileSystemNotFoundException when
        // the resources sit inside a jar, and a missing mods.toml gives a NullPointerException.
        Path root = Path.of(ManaParryRewardExample.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                // visibleAnnotations is null for a class with no runtime-visible annotation;
                // nested classes have their own class files and are checked on their own.
                if (node.visibleAnnotations != null
                        && node.visibleAnnotations.stream().anyMatch(annotation -> ENTRY_POINTS.contains(annotation.desc))) {
                    found.add(Class.forName(node.name.replace('/', '.')));
                }
            }
        }
        return found;
    }

    private ManaParryRewardExample() {
    }
}
