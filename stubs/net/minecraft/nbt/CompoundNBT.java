// Minecraft 1.16 stand-in, not the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Any value not stored as an Integer reads as 0 here; Minecraft also reads other numeric tags
     * as ints.
     */
    public int func_74762_e(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    /**
     * A null value is kept here and reads back as empty, while Minecraft throws on a null string.
     */
    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }
}
