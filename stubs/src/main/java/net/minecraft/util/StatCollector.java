// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.util;

import host.Loader;

public class StatCollector {
    public static String func_74837_a(String key, Object... args) {
        return Loader.translate(key, args);
    }
}
