// Stand-in for net.minecraft.world.level.block.state.BlockState: a block with one value per property; asks its block for behaviour.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
    public static final Codec<BlockState> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<BlockState, T>> decode(DynamicOps<T> ops, T input) {
            Tag tag = ops.convertTo(NbtOps.INSTANCE, input);
            String id;
            CompoundTag properties = null;
            if (tag instanceof StringTag string) {
                id = string.asString().orElse("");
            } else if (tag instanceof CompoundTag compound) {
                id = compound.getStringOr("Name", "");
                properties = compound.getCompoundOrEmpty("Properties");
            } else {
                return DataResult.error(() -> "Not a block state: " + tag);
            }
            Identifier blockId = Identifier.tryParse(id);
            Optional<Block> block = blockId == null ? Optional.empty() : BuiltInRegistries.BLOCK.getOptional(blockId);
            if (block.isEmpty()) {
                return DataResult.error(() -> "Unknown block: " + id);
            }
            BlockState state = block.get().defaultBlockState();
            if (properties != null) {
                for (Property<?> property : state.definition.getProperties()) {
                    state = state.withNamedValue(property, properties.getStringOr(property.getName(), ""));
                }
            }
            return DataResult.success(Pair.of(state, ops.empty()));
        }

        @Override
        public <T> DataResult<T> encode(BlockState input, DynamicOps<T> ops, T prefix) {
            String id = BuiltInRegistries.BLOCK.getKey(input.getBlock()).toString();
            // A block with no properties is written as a bare id string, unlike Minecraft's codec,
            // which always writes a compound with a Name key; decode here accepts both forms.
            if (input.values.isEmpty()) {
                return DataResult.success(NbtOps.INSTANCE.convertTo(ops, StringTag.valueOf(id)));
            }
            CompoundTag compound = new CompoundTag();
            compound.putString("Name", id);
            CompoundTag properties = new CompoundTag();
            input.values.forEach((property, value) -> properties.putString(property.getName(), input.valueName(property)));
            compound.put("Properties", properties);
            return DataResult.success(NbtOps.INSTANCE.convertTo(ops, compound));
        }
    };

    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    public Block getBlock() {
        return owner;
    }

    public Collection<Property<?>> getProperties() {
        return values.keySet();
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> property) {
        return hasProperty(property) ? Optional.of(getValue(property)) : Optional.empty();
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return definition.state(changed);
    }

    private <T extends Comparable<T>> BlockState withNamedValue(Property<T> property, String name) {
        return property.getValue(name).map(value -> setValue(property, value)).orElse(this);
    }

    @SuppressWarnings("unchecked")
    private <T extends Comparable<T>> String valueName(Property<T> property) {
        return property.getName((T) values.get(property));
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(owner);
        return BuiltInRegistries.BLOCK.get(ResourceKey.create(Registries.BLOCK, id))
                .map(holder -> holder.is(tag)).orElse(false);
    }

    public boolean isAir() {
        return owner instanceof AirBlock;
    }

    public boolean canBeReplaced() {
        // Only air and liquid blocks count as replaceable here; in Minecraft the block decides, so
        // blocks marked replaceable, such as short grass, also qualify.
        return owner instanceof AirBlock || owner instanceof LiquidBlock;
    }

    public boolean hasBlockEntity() {
        return owner instanceof EntityBlock;
    }

    public FluidState getFluidState() {
        return owner.getFluidState(this);
    }

    public int getLightDampening() {
        return owner.getLightDampening(this);
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return owner.getCollisionShape(this, level, pos, CollisionContext.empty());
    }

    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public int getFlammability(BlockGetter level, BlockPos pos, Direction direction) {
        return owner.getFlammability(this, level, pos, direction);
    }

    public int getFireSpreadSpeed(BlockGetter level, BlockPos pos, Direction direction) {
        return owner.getFireSpreadSpeed(this, level, pos, direction);
    }

    @Override
    public String toString() {
        String block = String.valueOf(BuiltInRegistries.BLOCK.getKey(owner));
        if (values.isEmpty()) {
            return "Block{" + block + "}";
        }
        return "Block{" + block + "}" + values.keySet().stream()
                .map(property -> property.getName() + "=" + valueName(property))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
