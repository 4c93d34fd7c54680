/*
 * Wraps a CompoundTag for piece data; reads fall back to 0 or false when a key is absent.
 */
package com.belrador.revived_roses.worldgen.legacy;

import net.minecraft.nbt.CompoundTag;

public record LegacyTag(CompoundTag tag) {
    public void putInt(String key, int value) {
        tag.putInt(key, value);
    }

    public void putByte(String key, byte value) {
        tag.putByte(key, value);
    }

    public void putBoolean(String key, boolean value) {
        tag.putBoolean(key, value);
    }

    public int getInt(String key) {
        return tag.getIntOr(key, 0);
    }

    public byte getByte(String key) {
        return tag.getByteOr(key, (byte) 0);
    }

    public boolean getBoolean(String key) {
        return tag.getBooleanOr(key, false);
    }
}
