// Stand-in for Minecraft's BlockView (class_1922): what block hardness is read in.
package net.minecraft;

public interface class_1922 {
}
