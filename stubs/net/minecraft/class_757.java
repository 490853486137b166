// Stand-in for Minecraft's GameRenderer (class_757): the field of view it renders with.
package net.minecraft;

public class class_757 {
    /** The client's FOV setting, 70. */
    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return 70.0F;
    }
}
