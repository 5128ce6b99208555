// Minecraft 1.16 stand-in, not the game.
package net.minecraft.world.server;

import java.nio.file.Path;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class ServerWorld extends World {
    private final TemplateManager templateManager;

    public ServerWorld(Path structuresFolder) {
        super(false);
        this.templateManager = new TemplateManager(structuresFolder);
    }

    /**
     * Returns a manager this world built for its own folder, while Minecraft's world returns the
     * server's shared one.
     */
    public TemplateManager func_184163_y() {
        return templateManager;
    }
}
