// Stand-in for Minecraft's SoundEvent (class_3414): a named sound.
package net.minecraft;

public record class_3414(String name) {
}
