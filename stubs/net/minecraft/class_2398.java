// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the sword spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_22246 = new class_2400("soul_fire_flame");
    public static final class_2400 field_11215 = new class_2400("enchant");
    public static final class_2400 field_11239 = new class_2400("lava");
    public static final class_2400 field_11251 = new class_2400("smoke");
}
