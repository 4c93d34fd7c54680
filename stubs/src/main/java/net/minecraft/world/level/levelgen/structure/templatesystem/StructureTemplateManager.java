// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager: loads gzip NBT templates from the classpath (data/<ns>/structure/<path>.nbt) and caches them.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.Identifier;

/**
 * Reads templates only from the classpath, without Minecraft's data pack sources or its
 * data-fixing of old tags.
 */
public class StructureTemplateManager {
    private final Map<Identifier, Optional<StructureTemplate>> structureRepository = new HashMap<>();

    public Optional<StructureTemplate> get(Identifier id) {
        return this.structureRepository.computeIfAbsent(id, this::loadFromResource);
    }

    private Optional<StructureTemplate> loadFromResource(Identifier id) {
        String path = "data/" + id.getNamespace() + "/structure/" + id.getPath() + ".nbt";
        ClassLoader loader = Thread.currentThread().getContextClassLoader() != null
                ? Thread.currentThread().getContextClassLoader() : StructureTemplateManager.class.getClassLoader();
        try (InputStream input = loader.getResourceAsStream(path)) {
            if (input == null) {
                return Optional.empty();
            }
            CompoundTag tag = NbtIo.readCompressed(input, NbtAccounter.unlimitedHeap());
            StructureTemplate template = new StructureTemplate();
            template.load(BuiltInRegistries.BLOCK, tag);
            return Optional.of(template);
        } catch (IOException e) {
            // Throws here, where Minecraft's manager logs the error and returns empty.
            throw new UncheckedIOException("Could not read structure template " + id, e);
        }
    }
}
