/*
 * Runs at mod startup on both sides. It registers the three payload types and builds the sword
 * under the id with namespace MOD_ID and path "selmenia", with a max stack count of 1. It then
 * keeps the registered instance in a static field and adds it to the entries of one item group.
 * The field stays null until onInitialize has run, so client code that tests it depends on this
 * method having finished.
 */
package selmenia;

import selmenia.item.ChaosFlareSwordItem;
import selmenia.network.ChaosFlareSwordNetworking;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChaosFlareSword implements ModInitializer {
	public static final String MOD_ID = "chaos-flare-sword-4m4arxas";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Read by the client HUD to check what the player is holding; assigned once in onInitialize
     * and never reassigned.
     */
    public static class_1792 ChaosFlareSword_ITEM;

    public void onInitialize() {
        LOGGER.info("Initializing Chaos Flare Sword Mod!");

        // Networking
        ChaosFlareSwordNetworking.Overlay.initCommon();
        ChaosFlareSwordNetworking.FovPulse.initCommon();
        ChaosFlareSwordNetworking.FlightStatus.initCommon();

        class_2960 itemId = class_2960.method_60655(MOD_ID, "selmenia");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        ChaosFlareSword_ITEM = registerItem(itemKey, ChaosFlareSwordItem::new, new class_1792.class_1793().method_63686(itemKey).method_7889(1));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(ChaosFlareSword_ITEM);
        });
    }

    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
