// Stand-in for Minecraft's Random (class_5819): an entity's random source.
package net.minecraft;

public class class_5819 extends java.util.Random {
    public float method_43057() { return nextFloat(); }

    public double method_43058() { return nextDouble(); }
}
