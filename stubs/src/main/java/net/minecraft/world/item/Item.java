// Stand-in for net.minecraft.world.item.Item: an item kind with its default components and stack size; hoe properties make it till dirt.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProvider;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

public class Item implements ItemLike {
    final Map<DataComponentType<?>, Object> components;
    private final int maxStackSize;
    private final boolean tills;
    final EntityType<?> spawnEggType;

    public Item(Properties properties) {
        this.components = new LinkedHashMap<>(properties.components);
        this.maxStackSize = properties.maxStackSize;
        this.tills = properties.tills;
        this.spawnEggType = properties.spawnEggType;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getDefaultMaxStackSize() {
        return this.maxStackSize;
    }

    public InteractionResult useOn(UseOnContext context) {
        if (!this.tills) {
            return InteractionResult.PASS;
        }
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        boolean tillable = state.is(Blocks.DIRT) || state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.DIRT_PATH);
        if (context.getClickedFace() == Direction.DOWN || !tillable || !level.getBlockState(pos.above()).isAir()) {
            return InteractionResult.PASS;
        }
        level.setBlock(pos, Blocks.FARMLAND.defaultBlockState(), 11);
        ItemStack stack = context.getItemInHand();
        // Damage rises by one and the stack never breaks, since durability() records no maximum;
        // vanilla damages through hurtAndBreak, which breaks the hoe at its durability, and plays
        // the till sound.
        stack.setDamageValue(stack.getDamageValue() + 1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private int maxStackSize = 64;
        private boolean tills;
        private EntityType<?> spawnEggType;
        private ResourceKey<Item> id;
        private FoodProperties food;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            this.components.put(type, value);
            return this;
        }

        /**
         * The food value is stored but never becomes a component, so the item cannot be eaten;
         * vanilla adds food and consumable components.
         */
        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /**
         * Only the stack size changes and maxDamage is ignored; vanilla also sets the maximum
         * damage and a starting damage of zero.
         */
        public Properties durability(int maxDamage) {
            this.maxStackSize = 1;
            return this;
        }

        public Properties compostable(ResourceKey<ContextIntProvider> chance) {
            return this.component(DataComponents.COMPOSTABLE, new net.minecraft.world.item.component.Compostable(ResolvableInt.fromKey(chance)));
        }

        public Properties cookingFuel(ResourceKey<ContextIntProvider> burnTime) {
            return this.component(DataComponents.COOKING_FUEL, ResolvableInt.fromKey(burnTime));
        }

        /**
         * Only the stack-size effect of durability survives; vanilla also sets the equippable
         * slot, armor attributes and repair items.
         */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            return this.durability(material.durability());
        }

        public Properties horseArmor(ArmorMaterial material) {
            return this.stacksTo(1);
        }

        public Properties nautilusArmor(ArmorMaterial material) {
            return this.stacksTo(1);
        }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this.durability(material.durability());
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this.durability(material.durability());
        }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this.durability(material.durability());
        }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) {
            return this.durability(material.durability());
        }

        public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) {
            this.tills = true;
            return this.durability(material.durability());
        }

        public Properties spear(ToolMaterial material, float swingSeconds, float damageMultiplier, float delay,
                float dismountTime, float dismountSpeed, float knockbackTime, float knockbackSpeed,
                float damageTime, float damageSpeed) {
            return this.durability(material.durability());
        }

        public Properties spawnEgg(EntityType<?> type) {
            this.spawnEggType = type;
            return this;
        }
    }
}
