// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings: mirror, rotation, processors and random of one template placement.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private boolean ignoreEntities;
    private final List<StructureProcessor> processors = new ArrayList<>();
    private RandomSource random;

    public StructurePlaceSettings setMirror(Mirror mirror) {
        this.mirror = mirror;
        return this;
    }

    public StructurePlaceSettings setRotation(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    public StructurePlaceSettings setIgnoreEntities(boolean ignoreEntities) {
        this.ignoreEntities = ignoreEntities;
        return this;
    }

    public StructurePlaceSettings addProcessor(StructureProcessor processor) {
        this.processors.add(processor);
        return this;
    }

    public StructurePlaceSettings setRandom(RandomSource random) {
        this.random = random;
        return this;
    }

    public List<StructureProcessor> getProcessors() {
        return this.processors;
    }

    public RandomSource getRandom(BlockPos pos) {
        if (this.random != null) {
            return this.random;
        }
        // A null position seeds with 0, so its draws repeat, where the game's class seeds from the
        // current time; the position seed also skips the game's extra mixing.
        return RandomSource.create(pos == null ? 0L : pos.getX() * 3129871L ^ pos.getZ() * 116129781L ^ pos.getY());
    }
}
