/*
 * Defines three server-to-client packet types, each grouped in a nested class with an identifier,
 * a payload record, a codec, a registration method and a send helper. All identifiers share the
 * MOD_ID namespace and differ only in their path. Each nested class's initCommon has to register
 * its payload type before its send is used. Each send wraps the given ints in a new record and
 * passes it to ServerPlayNetworking for a single player.
 */
package selmenia.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public final class ChaosFlareSwordNetworking {
    /**
     * Namespace for all three identifiers; changing it changes every packet ID, and the receiving
     * side has to use the same ones.
     */
    public static final String MOD_ID = "chaos-flare-sword-4m4arxas";

    // FOV pulse network definitions
    public static final class FovPulse {
        public static final class_2960 ID = class_2960.method_60655(MOD_ID, "fov_pulse");
        /**
         * Returned by the record's method_56479 and used at registration, which is how a payload
         * instance is matched to its codec.
         */
        public static final class_8710.class_9154<FovPayload> PAYLOAD_ID = new class_8710.class_9154<>(ID);

        public record FovPayload(int durationTicks) implements class_8710 {
            @Override
            public class_8710.class_9154<? extends class_8710> method_56479() {
                return PAYLOAD_ID;
            }
        }

        /**
         * Writes the single int with class_9135.field_48550 and rebuilds the record through its
         * constructor when reading.
         */
        public static final class_9139<class_9129, FovPayload> CODEC =
                class_9139.method_56434(
                        class_9135.field_48550, FovPayload::durationTicks,
                        FovPayload::new
                );

        public static void initCommon() {
            // Registered only in the server-to-client play registry.
            PayloadTypeRegistry.playS2C().register(PAYLOAD_ID, CODEC);
        }

        public static void send(class_3222 player, int durationTicks) {
            ServerPlayNetworking.send(player, new FovPayload(durationTicks));
        }
    }

    // Dash overlay network definitions (separate packet type)
    public static final class Overlay {
        /**
         * Overlay has the same shape as FovPulse; only the "dash_overlay" path tells the two
         * packet types apart.
         */
        public static final class_2960 ID = class_2960.method_60655(MOD_ID, "dash_overlay");
        public static final class_8710.class_9154<OverlayPayload> PAYLOAD_ID = new class_8710.class_9154<>(ID);

        public record OverlayPayload(int durationTicks) implements class_8710 {
            @Override
            public class_8710.class_9154<? extends class_8710> method_56479() {
                return PAYLOAD_ID;
            }
        }

        public static final class_9139<class_9129, OverlayPayload> CODEC =
                class_9139.method_56434(
                        class_9135.field_48550, OverlayPayload::durationTicks,
                        OverlayPayload::new
                );

        public static void initCommon() {
            PayloadTypeRegistry.playS2C().register(PAYLOAD_ID, CODEC);
        }

        public static void send(class_3222 player, int durationTicks) {
            ServerPlayNetworking.send(player, new OverlayPayload(durationTicks));
        }
    }

    // Flight status network definitions
    public static final class FlightStatus {
        public static final class_2960 ID = class_2960.method_60655(MOD_ID, "flight_status");
        public static final class_8710.class_9154<Payload> PAYLOAD_ID = new class_8710.class_9154<>(ID);

        /**
         * The player mixin sends this every server tick with the remaining flight and cooldown
         * ticks plus their maxima, 120 and 200.
         */
        public record Payload(int flightTicksLeft, int cooldownTicksLeft, int maxFlightTicks, int maxCooldownTicks) implements class_8710 {
            @Override
            public class_8710.class_9154<? extends class_8710> method_56479() {
                return PAYLOAD_ID;
            }
        }

        /**
         * The four ints are written and read in the listed order, which has to match the order of
         * Payload's constructor parameters.
         */
        public static final class_9139<class_9129, Payload> CODEC =
                class_9139.method_56905(
                        class_9135.field_48550, Payload::flightTicksLeft,
                        class_9135.field_48550, Payload::cooldownTicksLeft,
                        class_9135.field_48550, Payload::maxFlightTicks,
                        class_9135.field_48550, Payload::maxCooldownTicks,
                        Payload::new
                );

        public static void initCommon() {
            PayloadTypeRegistry.playS2C().register(PAYLOAD_ID, CODEC);
        }

        public static void send(class_3222 player, int flightTicksLeft, int cooldownTicksLeft, int maxFlightTicks, int maxCooldownTicks) {
            // No range checks are made, so negative or large values are passed through unchanged.
            ServerPlayNetworking.send(player, new Payload(flightTicksLeft, cooldownTicksLeft, maxFlightTicks, maxCooldownTicks));
        }
    }
}
