/*
 * Draws client HUD feedback for the sword from server payloads. Two network receivers write static
 * fields: an overlay payload sets an end time in wall-clock milliseconds, and a flight-status
 * payload stores tick counts plus the time it arrived. The render callback registered in init
 * reads that state on every frame. It draws two progress bars while the sword is in either hand,
 * and a crimson full-screen tint with edge bands until the overlay end time passes. init must run
 * once before any payload is handled or anything is drawn.
 */
package selmenia.client;

import selmenia.ChaosFlareSword;
import selmenia.network.ChaosFlareSwordNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public final class OverlayHud {
    private static long overlayEndTimeMs = 0L;

    // Client-side animated flight HUD state
    private static int flightTicksLeft = 0;
    private static int cooldownTicksLeft = 0;
    private static int maxFlightTicks = 120; // fallback
    private static int maxCooldownTicks = 200; // fallback
    private static long lastFlightUpdateMs = 0L; // for smooth interpolation

    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(
                ChaosFlareSwordNetworking.Overlay.PAYLOAD_ID,
                (payload, context) -> {
                    int duration = payload.durationTicks();
                    long now = System.currentTimeMillis();
                    // Ticks become milliseconds at 50 each, so 200 ticks keeps the overlay up for
                    // 10000 ms from arrival; a newer payload replaces the end time rather than
                    // extending it.
                    overlayEndTimeMs = now + duration * 50L; // 50ms per tick
                }
        );

        // Receive flight status
        ClientPlayNetworking.registerGlobalReceiver(
                ChaosFlareSwordNetworking.FlightStatus.PAYLOAD_ID,
                (payload, ctx) -> {
                    flightTicksLeft = payload.flightTicksLeft();
                    cooldownTicksLeft = payload.cooldownTicksLeft();
                    // Clamped to at least 1, so the percentage divisions below never divide by
                    // zero even if the server sends 0.
                    maxFlightTicks = Math.max(1, payload.maxFlightTicks());
                    maxCooldownTicks = Math.max(1, payload.maxCooldownTicks());
                    lastFlightUpdateMs = System.currentTimeMillis();
                }
        );

        HudRenderCallback.EVENT.register(OverlayHud::onHudRender);
    }

    private static void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Skips the whole frame when the client or its window is not available yet.
        if (client == null || client.method_22683() == null) return;

        int w = client.method_22683().method_4486();
        int h = client.method_22683().method_4502();

        // Flight/cooldown HUD bars when holding the item
        if (client.field_1724 != null) {
            var player = client.field_1724;
            boolean holding = player.method_6047().method_31574(ChaosFlareSword.ChaosFlareSword_ITEM)
                    || player.method_6079().method_31574(ChaosFlareSword.ChaosFlareSword_ITEM);
            if (holding) {
                // Interpolate between last server update for smooth animation (1 tick -> 50ms)
                double now = System.currentTimeMillis();
                // Counts elapsed ticks since the last status packet. For example, 120 ms later dt
                // is 2.4, floored to 2, so 100 flight ticks show as 98; the clamp keeps a clock
                // step backwards from adding time.
                double dt = Math.max(0.0, (now - lastFlightUpdateMs) / 50.0); // in ticks
                int smoothFlight = Math.max(0, flightTicksLeft - (int)Math.floor(dt));
                int smoothCooldown = Math.max(0, cooldownTicksLeft - (int)Math.floor(dt));

                float flightPct = maxFlightTicks > 0 ? (float) smoothFlight / maxFlightTicks : 0f;
                float cdPct = maxCooldownTicks > 0 ? (float) smoothCooldown / maxCooldownTicks : 0f;

                // The bar is a fifth of the screen width, held to 80..160. A width of 854 gives
                // 170, which is capped to 160, and x = (854 - 160) / 2 = 347 centers it.
                int barW = Math.max(80, Math.min(160, w / 5)); // responsive width
                int barH = 6;
                int pad = 3;
                int x = (w - barW) / 2;
                int y = h - 80; // above hotbar

                // background (semi-transparent darkness)
                int bg = 0x78222222;
                context.method_25294(x, y, x + barW, y + barH, bg);
                context.method_25294(x, y + barH + pad, x + barW, y + barH * 2 + pad, bg);

                // flight fill (orange)
                int flightFill = 0xC8E36F1E;
                // The fill width scales with the fraction left; 90 of 120 ticks gives 0.75, which
                // is 120 of 160 pixels.
                int fw = Math.round(barW * flightPct);
                context.method_25294(x, y, x + fw, y + barH, flightFill);

                // cooldown fill (cyan)
                int cdFill = 0xC81EE3D3;
                int cw = Math.round(barW * cdPct);
                context.method_25294(x, y + barH + pad, x + cw, y + barH * 2 + pad, cdFill);

                // Text labels (simple, no assets)
                int flightSecs = Math.round(smoothFlight / 20f);
                int cdSecs = Math.round(smoothCooldown / 20f);
                String flightText = "Flight: " + flightSecs + "s";
                String cdText = "Cooldown: " + cdSecs + "s";
                int white = 0xFFFFFFFF;
                context.method_25300(client.field_1772, flightText, w / 2, y - 10, white);
                context.method_25300(client.field_1772, cdText, w / 2, y + barH * 2 + pad + 2, white);
            }
        }

        // Full-screen chaos red overlay while active
        if (isActive()) {
            long remaining = overlayEndTimeMs - System.currentTimeMillis();
            float alpha = Math.max(0f, Math.min(0.75f, remaining / 10000f)); // capped at 0.75 opacity, fades out over the last 7.5s

            // Intense chaos crimson
            int a = (int) (alpha * 255f) & 0xFF;
            // The alpha byte is shifted into the top 8 bits over a fixed RGB, and the & 0xFF mask
            // keeps it to one byte. With 3000 ms left, alpha is 0.3, a is 76 and the fill is
            // 0x4CAA1133.
            int color = (a << 24) | 0xAA1133; // AARRGGBB
            context.method_25294(0, 0, w, h, color);

            // Subtle edge vignette band to make it feel intense
            int edgeA = Math.min(220, a + 40);
            // The edge bands are 40 alpha units more opaque than the fill, capped at 220, so at a
            // = 76 they use 116.
            int edgeColor = (edgeA << 24) | 0x550022;
            // Band thickness is 1/30 of the shorter screen side, at least 4; a screen 480 high
            // gives 16.
            int thickness = Math.max(4, Math.min(w, h) / 30);
            context.method_25294(0, 0, w, thickness, edgeColor); // top
            context.method_25294(0, h - thickness, w, h, edgeColor); // bottom
            context.method_25294(0, 0, thickness, h, edgeColor); // left
            context.method_25294(w - thickness, 0, w, h, edgeColor); // right
        }
    }

    private static boolean isActive() {
        return System.currentTimeMillis() < overlayEndTimeMs;
    }
}
