// Minecraft 1.16 stand-in, not the game.
package net.minecraft.block;

public class Block extends AbstractBlock {
    private final BlockState defaultState = new BlockState(this);

    /**
     * Properties are ignored here, unlike the game.
     */
    public Block(AbstractBlock.Properties properties) {
    }

    public BlockState getDefaultState() {
        return defaultState;
    }
}
