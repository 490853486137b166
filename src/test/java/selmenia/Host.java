package selmenia;

import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import selmenia.network.ChaosFlareSwordNetworking.FlightStatus;

/** The host's part in the tests: players in a world, and the client joined as one of them. */
final class Host {
    static final class_310 CLIENT = class_310.method_1551();

    /** A player at (0.5, 0, z), looking along +z. */
    static class_3222 player(class_3218 world, double z) {
        class_3222 player = new class_3222(world);
        player.pos = new class_243(0.5, 0, z);
        world.entities.add(player);
        return player;
    }

    /** A player at (0.5, 0, 0.5) with the sword in the main hand; the client joins as it. */
    static class_3222 swordsman(class_3218 world) {
        class_3222 player = player(world, 0.5);
        player.method_6122(class_1268.field_5808, new class_1799(ChaosFlareSword.ChaosFlareSword_ITEM));
        join(player);
        return player;
    }

    static void join(class_3222 player) {
        CLIENT.connect(player);
        CLIENT.received.clear();
    }

    static void tick(class_3218 world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    static List<FlightStatus.Payload> statuses() {
        return CLIENT.received.stream().filter(FlightStatus.Payload.class::isInstance).map(FlightStatus.Payload.class::cast).toList();
    }

    static FlightStatus.Payload lastStatus() {
        List<FlightStatus.Payload> statuses = statuses();
        return statuses.get(statuses.size() - 1);
    }
}
