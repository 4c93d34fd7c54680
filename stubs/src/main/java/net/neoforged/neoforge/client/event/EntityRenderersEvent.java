// Stand-in for net.neoforged.neoforge.client.event.EntityRenderersEvent: mod-bus events registering entity renderers and model layers into the given maps.
package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> renderers;

        public RegisterRenderers(final Map<EntityType<?>, EntityRendererProvider<?>> renderers) {
            this.renderers = renderers;
        }

        public <T extends Entity> void registerEntityRenderer(final EntityType<? extends T> entityType,
                final EntityRendererProvider<T> provider) {
            // Stores into the map passed at construction, whereas NeoForge's event registers with
            // the game's renderer table.
            renderers.put(entityType, provider);
        }
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;

        public RegisterLayerDefinitions(final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
            this.layers = layers;
        }

        public void registerLayerDefinition(final ModelLayerLocation layerLocation,
                final Supplier<LayerDefinition> supplier) {
            layers.put(layerLocation, supplier);
        }
    }
}
