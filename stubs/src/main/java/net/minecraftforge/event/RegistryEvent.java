// Stand-in of the host game (stubs/), not its real code.
package net.minecraftforge.event;

import net.minecraftforge.registries.ForgeRegistry;

public class RegistryEvent {
    public static class Register<T> extends RegistryEvent {
        private final ForgeRegistry registry;

        public Register(ForgeRegistry registry) {
            this.registry = registry;
        }

        public ForgeRegistry getRegistry() {
            return registry;
        }
    }
}
