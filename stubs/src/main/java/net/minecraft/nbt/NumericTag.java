// Stand-in for net.minecraft.nbt.NumericTag: a number tag, readable as any Java number type.
package net.minecraft.nbt;

public interface NumericTag extends Tag {
    Number box();
}
