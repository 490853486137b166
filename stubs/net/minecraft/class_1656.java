// Stand-in for Minecraft's PlayerAbilities (class_1656): may fly, and is flying.
package net.minecraft;

public class class_1656 {
    public boolean field_7478;
    public boolean field_7479;
}
