// Stand-in for net.neoforged.fml.loading.FMLEnvironment: reports the side the launcher was started as.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    static Dist dist = Dist.DEDICATED_SERVER;

    public static Dist getDist() {
        return dist;
    }
}
