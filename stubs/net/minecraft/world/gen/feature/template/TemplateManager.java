// Minecraft 1.16 stand-in, not the game.
// Writes a template as plain text: the author, then a line a block, its relative position and name.
package net.minecraft.world.gen.feature.template;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TemplateManager {
    private final Path folder;
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    public TemplateManager(Path folder) {
        this.folder = folder;
    }

    public Template func_200220_a(ResourceLocation id) {
        return templates.computeIfAbsent(id, key -> new Template());
    }

    public boolean func_195429_b(ResourceLocation id) {
        // An id never fetched throws NullPointerException here; the game returns false.
        Template template = templates.get(id);
        List<String> lines = new ArrayList<>();
        lines.add(template.author);
        template.blocks.forEach((pos, state) -> lines.add(pos + " " + state.getBlock().getRegistryName()));
        try {
            Path file = folder.resolve(id.getNamespace()).resolve("structures").resolve(id.getPath() + ".nbt");
            Files.createDirectories(file.getParent());
            Files.write(file, lines);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
