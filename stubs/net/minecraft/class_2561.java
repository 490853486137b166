// Stand-in for Minecraft's Text (class_2561): translatable and literal text.
package net.minecraft;

public interface class_2561 {
    String method_10851();

    static class_5250 method_43471(String key) { return new class_5250(key, null); }

    static class_5250 method_43470(String text) { return new class_5250(null, text); }
}
