// Stand-in for Minecraft's SimpleParticleType (class_2400): a named particle type.
package net.minecraft;

public record class_2400(String name) {
}
