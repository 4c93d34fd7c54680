// Stand-in for net.minecraft.client.multiplayer.ClientLevel: the client's level; a plain client-side Level here.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}
