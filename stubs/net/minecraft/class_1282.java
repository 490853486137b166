// Stand-in for Minecraft's DamageSource (class_1282).
package net.minecraft;

public final class class_1282 {
}
