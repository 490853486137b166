// Stand-in for Minecraft's StatusEffects (class_1294): the effects the sword applies.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5911 = new class_1291("weakness");
}
