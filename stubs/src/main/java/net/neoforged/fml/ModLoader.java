// Stand-in for net.neoforged.fml.ModLoader: posts an event on the loaded mod's bus (nothing before a mod is loaded).
package net.neoforged.fml;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.Launcher;

public class ModLoader {
    public static <T extends Event> T postEvent(T event) {
        IEventBus bus = Launcher.modBus();
        if (bus != null) {
            bus.post(event);
        }
        return event;
    }
}
