// Stand-in for net.minecraft.nbt.Tag: a value of NBT data (compound, list, string, number or array).
package net.minecraft.nbt;

import java.util.Optional;

public interface Tag {
    byte getId();

    Tag copy();

    default Optional<String> asString() {
        return Optional.empty();
    }
}
