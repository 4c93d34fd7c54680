// Stand-in for the host's client start (NeoForge client events and JEI's plugin run): posts the client registration events, runs each @JeiPlugin, keeps and prints what was registered.
package net.neoforged.neoforge.client;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;

public final class ClientLauncher {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();
    public static final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> ITEM_MODEL_PROPERTIES = new LinkedHashMap<>();
    public static final List<IModPlugin> JEI_PLUGINS = new ArrayList<>();
    public static final List<IRecipeCategory<?>> JEI_CATEGORIES = new ArrayList<>();
    // Recipes by recipe type id, in the order the plugins added them.
    public static final Map<Identifier, List<Object>> JEI_RECIPES = new LinkedHashMap<>();
    // The slots each recipe's category placed for it.
    public static final Map<Object, List<Slot>> JEI_LAYOUTS = new LinkedHashMap<>();

    private static final IFocusGroup NO_FOCUS = new IFocusGroup() {
    };
    private static final IGuiHelper GUI_HELPER = new IGuiHelper() {
        @Override
        public IDrawable createDrawableItemStack(final ItemStack stack) {
            return new Drawable("item", stack);
        }

        @Override
        public IDrawable getRecipeArrow() {
            return new Drawable("recipe_arrow", null);
        }
    };
    private static final IJeiHelpers JEI_HELPERS = () -> GUI_HELPER;

    public record Drawable(String kind, ItemStack stack) implements IDrawable {
        @Override
        public void draw(final GuiGraphicsExtractor guiGraphics, final int xOffset, final int yOffset) {
        }
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) {
    }

    /**
     * Each call clears the shared maps first, so a later start replaces the earlier results rather
     * than adding to them.
     */
    public static synchronized void start(final IEventBus modBus) {
        RENDERERS.clear();
        LAYERS.clear();
        ITEM_MODEL_PROPERTIES.clear();
        JEI_PLUGINS.clear();
        JEI_CATEGORIES.clear();
        JEI_RECIPES.clear();
        JEI_LAYOUTS.clear();

        modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
        modBus.post(new RegisterRangeSelectItemModelPropertyEvent(ITEM_MODEL_PROPERTIES));
        runJeiPlugins();
        print();
    }

    private static void runJeiPlugins() {
        // Unlike JEI, plugins are found by the launcher's class scan and given only
        // registerCategories then registerRecipes, with every category registered before any
        // recipes.
        for (final Class<?> type : Launcher.annotated(JeiPlugin.class)) {
            try {
                JEI_PLUGINS.add((IModPlugin) type.getDeclaredConstructor().newInstance());
            } catch (final ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("Cannot load JEI plugin " + type.getName(), e);
            }
        }
        final IRecipeCategoryRegistration categories = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(final IRecipeCategory<?>... recipeCategories) {
                JEI_CATEGORIES.addAll(List.of(recipeCategories));
            }

            @Override
            public IJeiHelpers getJeiHelpers() {
                return JEI_HELPERS;
            }
        };
        for (final IModPlugin plugin : JEI_PLUGINS) {
            plugin.registerCategories(categories);
        }
        final IRecipeRegistration recipes = new IRecipeRegistration() {
            @Override
            public <T> void addRecipes(final IRecipeType<T> recipeType, final List<T> added) {
                // Recipes for the same type from several plugins collect in one list under its
                // uid.
                JEI_RECIPES.computeIfAbsent(recipeType.getUid(), id -> new ArrayList<>()).addAll(added);
            }
        };
        for (final IModPlugin plugin : JEI_PLUGINS) {
            plugin.registerRecipes(recipes);
        }
        for (final IRecipeCategory<?> category : JEI_CATEGORIES) {
            layOut(category);
        }
    }

    private static <T> void layOut(final IRecipeCategory<T> category) {
        final IRecipeType<T> type = category.getRecipeType();
        for (final Object recipe : JEI_RECIPES.getOrDefault(type.getUid(), List.of())) {
            final List<Slot> slots = new ArrayList<>();
            // The builder records each slot's role, position and added stacks; nothing is drawn.
            category.setRecipe((role, x, y) -> {
                final Slot slot = new Slot(role, x, y, new ArrayList<>());
                slots.add(slot);
                return new IRecipeSlotBuilder() {
                    @Override
                    public IRecipeSlotBuilder add(final ItemStack stack) {
                        slot.stacks().add(stack);
                        return this;
                    }
                };
            }, type.getRecipeClass().cast(recipe), NO_FOCUS);
            // Layouts are keyed by the recipe object, so equal recipes share one entry holding the
            // last layout.
            JEI_LAYOUTS.put(recipe, slots);
        }
    }

    private static void print() {
        RENDERERS.keySet().forEach(type -> System.out.println("[client] entity renderer: " + BuiltInRegistries.ENTITY_TYPE.getKey(type)));
        LAYERS.keySet().forEach(layer -> System.out.println("[client] model layer: " + layer));
        ITEM_MODEL_PROPERTIES.keySet().forEach(id -> System.out.println("[client] item model property: " + id));
        JEI_PLUGINS.forEach(plugin -> System.out.println("[client] JEI plugin: " + plugin.getPluginUid()));
        for (final IRecipeCategory<?> category : JEI_CATEGORIES) {
            final Identifier uid = category.getRecipeType().getUid();
            final List<Object> recipes = JEI_RECIPES.getOrDefault(uid, List.of());
            System.out.println("[client] JEI category: " + uid + " (" + category.getWidth() + "x" + category.getHeight()
                    + "), " + recipes.size() + " recipes");
            for (final Object recipe : recipes) {
                final StringBuilder line = new StringBuilder("[client]   recipe:");
                for (final Slot slot : JEI_LAYOUTS.get(recipe)) {
                    line.append(' ').append(slot.role()).append('@').append(slot.x()).append(',').append(slot.y());
                    slot.stacks().forEach(stack -> line.append(' ').append(stack.getCount()).append(' ')
                            .append(BuiltInRegistries.ITEM.getKey(stack.getItem())));
                }
                System.out.println(line);
            }
        }
        // Recipes whose type has no registered category are never laid out and are only counted
        // here.
        JEI_RECIPES.forEach((uid, recipes) -> {
            if (JEI_CATEGORIES.stream().noneMatch(category -> category.getRecipeType().getUid().equals(uid))) {
                System.out.println("[client] JEI recipes without a category: " + uid + ", " + recipes.size());
            }
        });
    }

    private ClientLauncher() {
    }
}
