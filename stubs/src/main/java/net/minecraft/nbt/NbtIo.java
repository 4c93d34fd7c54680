// Stand-in for net.minecraft.nbt.NbtIo: reads and writes gzipped binary NBT (named root compound).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class NbtIo {
    private NbtIo() {
    }

    /**
     * The accounter is ignored, so no read quota applies; Minecraft's reader counts bytes against
     * it and throws once the quota is exceeded.
     */
    public static CompoundTag readCompressed(InputStream stream, NbtAccounter accounter) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
        byte id = in.readByte();
        if (id != 10) {
            throw new IOException("Root tag must be a compound tag, was " + id);
        }
        in.readUTF();
        return (CompoundTag) readPayload(in, id, 0);
    }

    private static Tag readPayload(DataInput in, byte id, int depth) throws IOException {
        if (depth > 512) {
            throw new IOException("NBT nested too deeply");
        }
        switch (id) {
            case 0: return EndTag.INSTANCE;
            case 1: return ByteTag.valueOf(in.readByte());
            case 2: return ShortTag.valueOf(in.readShort());
            case 3: return IntTag.valueOf(in.readInt());
            case 4: return LongTag.valueOf(in.readLong());
            case 5: return FloatTag.valueOf(in.readFloat());
            case 6: return DoubleTag.valueOf(in.readDouble());
            case 7: {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                return new ByteArrayTag(data);
            }
            case 8: return StringTag.valueOf(in.readUTF());
            case 9: {
                byte elementId = in.readByte();
                int size = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) {
                    list.add(readPayload(in, elementId, depth + 1));
                }
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                for (byte childId = in.readByte(); childId != 0; childId = in.readByte()) {
                    String key = in.readUTF();
                    compound.put(key, readPayload(in, childId, depth + 1));
                }
                return compound;
            }
            case 11: {
                int[] data = new int[in.readInt()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = in.readInt();
                }
                return new IntArrayTag(data);
            }
            case 12: {
                long[] data = new long[in.readInt()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = in.readLong();
                }
                return new LongArrayTag(data);
            }
            default: throw new IOException("Unknown NBT tag id " + id);
        }
    }

    private static void writePayload(DataOutput out, Tag tag) throws IOException {
        switch (tag) {
            case EndTag end -> { }
            case ByteTag value -> out.writeByte(value.value());
            case ShortTag value -> out.writeShort(value.value());
            case IntTag value -> out.writeInt(value.value());
            case LongTag value -> out.writeLong(value.value());
            case FloatTag value -> out.writeFloat(value.value());
            case DoubleTag value -> out.writeDouble(value.value());
            case ByteArrayTag value -> {
                out.writeInt(value.getAsArray().length);
                out.write(value.getAsArray());
            }
            case StringTag value -> out.writeUTF(value.value());
            case ListTag list -> {
                // Takes the element id from the first element only, so every element is assumed to
                // share it; Minecraft wraps mixed-type list elements in compounds before writing.
                out.writeByte(list.isEmpty() ? 0 : list.getFirst().getId());
                out.writeInt(list.size());
                for (Tag element : list) {
                    writePayload(out, element);
                }
            }
            case CompoundTag compound -> {
                for (String key : compound.keySet()) {
                    Tag child = compound.get(key);
                    out.writeByte(child.getId());
                    out.writeUTF(key);
                    writePayload(out, child);
                }
                out.writeByte(0);
            }
            case IntArrayTag value -> {
                out.writeInt(value.getAsArray().length);
                for (int element : value.getAsArray()) {
                    out.writeInt(element);
                }
            }
            case LongArrayTag value -> {
                out.writeInt(value.getAsArray().length);
                for (long element : value.getAsArray()) {
                    out.writeLong(element);
                }
            }
            default -> throw new IOException("Cannot write " + tag);
        }
    }
}
