// Stand-in for net.minecraft.world.item.ItemStack: an item, a count, a damage value and component overrides, with a real codec (id, count, custom data, damage); use on a block posts RightClickBlock first.
package net.minecraft.world.item;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    public static final Codec<ItemStack> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<ItemStack, T>> decode(DynamicOps<T> ops, T input) {
            Tag tag = ops.convertTo(NbtOps.INSTANCE, input);
            if (!(tag instanceof CompoundTag saved)) {
                return DataResult.error(() -> "Not an item compound: " + tag);
            }
            Identifier id = Identifier.tryParse(saved.getStringOr("id", ""));
            Optional<Item> item = id == null ? Optional.empty() : BuiltInRegistries.ITEM.getOptional(id);
            if (item.isEmpty()) {
                return DataResult.error(() -> "Unknown item: " + saved.getStringOr("id", ""));
            }
            int count = saved.getIntOr("count", 1);
            if (count <= 0) {
                return DataResult.success(Pair.of(EMPTY, ops.empty()));
            }
            ItemStack stack = new ItemStack(item.get(), count);
            // Only custom data and damage are read back and any other component is dropped;
            // vanilla decodes the whole component patch.
            CompoundTag components = saved.getCompoundOrEmpty("components");
            if (components.contains("minecraft:custom_data")) {
                stack.set(DataComponents.CUSTOM_DATA, CustomData.of(components.getCompoundOrEmpty("minecraft:custom_data")));
            }
            stack.setDamageValue(components.getIntOr("minecraft:damage", 0));
            return DataResult.success(Pair.of(stack, ops.empty()));
        }

        @Override
        public <T> DataResult<T> encode(ItemStack stack, DynamicOps<T> ops, T prefix) {
            if (stack.isEmpty()) {
                return DataResult.error(() -> "Empty item stack");
            }
            CompoundTag saved = new CompoundTag();
            saved.putString("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
            saved.putInt("count", stack.count);
            CompoundTag components = new CompoundTag();
            CustomData customData = (CustomData) stack.patch.get(DataComponents.CUSTOM_DATA);
            if (customData != null) {
                components.put("minecraft:custom_data", customData.copyTag());
            }
            if (stack.damage > 0) {
                components.putInt("minecraft:damage", stack.damage);
            }
            if (!components.isEmpty()) {
                saved.put("components", components);
            }
            return DataResult.success(NbtOps.INSTANCE.convertTo(ops, saved));
        }
    };

    private final Item item;
    private int count;
    private int damage;
    private final Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public Item getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public boolean is(Item item) {
        return this.getItem() == item;
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        this.setCount(this.count + amount);
    }

    public void shrink(int amount) {
        this.grow(-amount);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, this.getCount());
        ItemStack result = this.copyWithCount(taken);
        this.shrink(taken);
        return result;
    }

    public ItemStack copy() {
        return this.copyWithCount(this.count);
    }

    public ItemStack copyWithCount(int count) {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(this.item, count);
        copy.damage = this.damage;
        copy.patch.putAll(this.patch);
        return copy;
    }

    public int getMaxStackSize() {
        return this.getItem().getDefaultMaxStackSize();
    }

    public int getDamageValue() {
        return this.damage;
    }

    public void setDamageValue(int damage) {
        // Only the lower bound is enforced; vanilla also clamps the damage to the item's maximum
        // damage.
        this.damage = Math.max(0, damage);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        if (this.patch.containsKey(type)) {
            return (T) this.patch.get(type);
        }
        return this.isEmpty() ? null : (T) this.item.components.get(type);
    }

    public boolean has(DataComponentType<?> type) {
        return this.get(type) != null;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        T previous = this.get(type);
        this.patch.put(type, value);
        return previous;
    }

    public InteractionResult useOn(UseOnContext context) {
        // A player's use on a block posts RightClickBlock first; cancelling it replaces the item's use.
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(
                new PlayerInteractEvent.RightClickBlock(context.getPlayer(), context.getHand(), context.getClickedPos()));
        // Vanilla posts this event from the player's interaction code rather than here, and its
        // useOn also applies the adventure-mode placement check and awards the use statistic,
        // which this stub does not.
        return event.isCanceled() ? event.getCancellationResult() : this.getItem().useOn(context);
    }

    public static boolean isSameItem(ItemStack first, ItemStack second) {
        return first.getItem() == second.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return isSameItem(first, second) && first.damage == second.damage && Objects.equals(first.patch, second.patch);
    }

    @Override
    public String toString() {
        return this.getCount() + " " + this.getItem();
    }
}
