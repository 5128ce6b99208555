// Forge 1.16 stand-in, not Forge itself.
// The host's part: loads the mod beside META-INF/mods.toml as Forge does and prints what it registers.
package net.minecraftforge.fml;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ModLoader {

    public static void main(String[] args) throws Exception {
        Path file = Paths.get(Objects.requireNonNull(ModLoader.class.getResource("/META-INF/mods.toml"), "META-INF/mods.toml is missing").toURI());
        // Takes the first modId by splitting text, not by parsing TOML as Forge does.
        String id = new String(Files.readAllBytes(file), "UTF-8").split("modId\\s*=\\s*\"")[1].split("\"")[0];

        Path root = file.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path path : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(path).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
            }
        }
        classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)).findFirst()
                .orElseThrow(() -> new IllegalStateException("no @Mod class for " + id)).getConstructor().newInstance();

        // Only these three registries get an event here; Forge fires one for every registry.
        for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.TILE_ENTITIES)) {
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(id) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                    for (Method method : type.getMethods()) {
                        if (method.isAnnotationPresent(SubscribeEvent.class) && isFor(method.getGenericParameterTypes()[0], registry)) {
                            method.invoke(null, new RegistryEvent.Register<>(registry));
                        }
                    }
                }
            }
            // Forge prints no such list.
            registry.entries.keySet().forEach(key -> System.out.println(registry.type.getSimpleName() + " " + key));
        }
    }

    // Whether the event is RegistryEvent.Register of that registry's entries.
    private static boolean isFor(Type event, IForgeRegistry<?> registry) {
        Type entry = ((ParameterizedType) event).getActualTypeArguments()[0];
        return (entry instanceof ParameterizedType ? ((ParameterizedType) entry).getRawType() : entry) == registry.type;
    }
}
