/*
 * Checks that booting the mod registered what the other tests rely on: the three server-to-client
 * payload types, the item under its id, its entry in the group keyed by class_7706.field_40202,
 * the three client receivers and the HUD callback. Registration is inferred from behaviour, so a
 * missing piece shows up as an exception or an empty frame rather than a lookup.
 */
package selmenia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import selmenia.item.ChaosFlareSwordItem;
import selmenia.network.ChaosFlareSwordNetworking.FlightStatus;
import selmenia.network.ChaosFlareSwordNetworking.FovPulse;
import selmenia.network.ChaosFlareSwordNetworking.Overlay;

class ModStartTest {
    @Test
    void modStartRegistersThePayloadTypesAndTheItem() {
        class_3222 player = Host.player(new class_3218(), 0);
        // ServerPlayNetworking.send throws IllegalArgumentException for a payload type with no
        // codec, so no throw means all three types are registered.
        assertDoesNotThrow(() -> {
            Overlay.send(player, 1);
            FovPulse.send(player, 1);
            FlightStatus.send(player, 1, 2, 3, 4);
        });
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654("chaos-flare-sword-4m4arxas:selmenia"));
        assertInstanceOf(ChaosFlareSwordItem.class, item);
        assertEquals(1, item.method_7882());
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        // method_31574 matches a stack against the registered item.
        assertTrue(combat.getDisplayStacks().stream().anyMatch(stack -> stack.method_31574(item)));
    }

    @Test
    void clientStartRegistersTheReceiversAndTheHud() {
        assertEquals(Set.of(Overlay.ID, FovPulse.ID, FlightStatus.ID), ClientPlayNetworking.getGlobalReceivers());
        Host.swordsman(new class_3218());
        // HudTest shows text is drawn only while the sword is held, so a non-empty list shows the
        // client start hooked the HUD.
        assertFalse(Host.CLIENT.renderHud().texts.isEmpty());
    }
}
