// Stand-in of the host game (stubs/), not its real code.
package net.minecraft.client.resources;

import host.Loader;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return Loader.translate(key, args);
    }
}
