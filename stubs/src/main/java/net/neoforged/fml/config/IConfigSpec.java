// Stand-in for net.neoforged.fml.config.IConfigSpec: a config spec the launcher can load.
package net.neoforged.fml.config;

public interface IConfigSpec {
    void load();
}
