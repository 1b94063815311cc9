// Stands in for Minecraft's vector.
package net.minecraft.world.phys;

public class Vec3 {
}
