// Stand-in for Minecraft's MinecraftClient (class_310): window, player, text renderer, game renderer, HUD frames, and the payloads it received.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_1041 window = new class_1041(480, 270);
    private final class_1937 world = new class_1937(true);
    public final List<class_8710> received = new ArrayList<>();
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();

    public static class_310 method_1551() { return INSTANCE; }

    public class_1041 method_22683() { return window; }

    /** Joins as that server player: its payloads reach this client, and field_1724 shows it. */
    public void connect(class_3222 player) { field_1724 = new class_746(world, player); }

    /** One HUD frame: every HudRenderCallback draws over a plain grey scene. */
    public class_332 renderHud() {
        class_332 context = new class_332(window.method_4486(), window.method_4502());
        context.method_25294(0, 0, window.method_4486(), window.method_4502(), 0xFF505050);
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() { });
        return context;
    }
}
