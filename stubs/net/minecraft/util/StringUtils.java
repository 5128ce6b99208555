// Minecraft 1.16 stand-in, not the game.
package net.minecraft.util;

public class StringUtils {
    public static boolean func_151246_b(String string) {
        return string == null || string.isEmpty();
    }
}
