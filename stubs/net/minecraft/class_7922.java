// Stand-in for Minecraft's DefaultedRegistry (class_7922): a map of ids to entries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7922<T> implements class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    public T method_10223(class_2960 id) { return entries.get(id); }

    public void add(class_5321<T> key, T entry) { entries.put(key.id(), entry); }
}
