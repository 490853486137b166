package selmenia.client;

import selmenia.network.ChaosFlareSwordNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public final class FovPulseClient {
    /**
     * This is wall-clock ms. The value 0 means no pulse, because currentTimeMillis is always
     * larger.
     */
    private static long pulseEndTimeMs = 0L;

    public static void init() {
        ClientPlayNetworking.registerGlobalReceiver(
                ChaosFlareSwordNetworking.FovPulse.PAYLOAD_ID,
                (payload, context) -> {
                    int duration = payload.durationTicks();
                    long now = System.currentTimeMillis();
                    // A new pulse replaces the end time rather than adding to it. For example, 100
                    // ticks gives now + 5000 ms. The long multiply cannot overflow int.
                    pulseEndTimeMs = now + duration * 50L; // 50ms per tick
                }
        );
    }

    public static boolean isActive() {
        return System.currentTimeMillis() < pulseEndTimeMs;
    }

    // Returns a subtle FOV multiplier that oscillates gently around 1.0 and settles to ~1.0
    public static double getPulseMultiplier() {
        long now = System.currentTimeMillis();
        double remaining = Math.max(0L, pulseEndTimeMs - now);
        // Oscillate 0.94..1.06 with a soft frequency
        double base = 1.0 + 0.06 * Math.sin(now * 0.0113);
        // Ease toward 1.0 as remaining approaches 0 for a smooth end
        double ease = Math.min(1.0, remaining / 2000.0); // fade over last 2s
        double mult = 1.0 + (base - 1.0) * ease;
        // soft clamp
        if (mult < 0.85) mult = 0.85;
        if (mult > 1.20) mult = 1.20;
        return mult;
    }
}
