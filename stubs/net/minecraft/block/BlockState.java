// Minecraft 1.16 stand-in, not the game.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.state.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    BlockState(Block block) {
        this(block, new HashMap<>());
    }

    private BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public boolean func_203425_a(Block block) {
        return this.block == block;
    }

    public <T> BlockState func_206870_a(Property<T> property, T value) {
        Map<Property<?>, Object> copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Property<T> property) {
        // An unset property gives null here; the game throws for one the state lacks.
        return (T) values.get(property);
    }
}
