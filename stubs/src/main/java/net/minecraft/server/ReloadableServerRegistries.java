// Stand-in for net.minecraft.server.ReloadableServerRegistries: the server's data-pack registries (loot tables), served from the built-in ones.
package net.minecraft.server;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;

public final class ReloadableServerRegistries {
    private ReloadableServerRegistries() {
    }

    public static final class Holder {
        Holder() {
        }

        public HolderLookup.Provider lookup() {
            return RegistryAccess.BUILTIN;
        }
    }
}
