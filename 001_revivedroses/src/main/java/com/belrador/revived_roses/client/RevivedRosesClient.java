/*
 * Attaches client-side setup to the mod event bus; registerClientListeners must be given that bus
 * so the three handlers run when the loader fires its registration events. Together they bind
 * renderers to the mod's four entity types, the scarecrow model layer to its geometry factory, and
 * the potted-rose icon property to an item-model id.
 */
package com.belrador.revived_roses.client;

import com.belrador.revived_roses.client.renderer.DiamondChickenRenderer;
import com.belrador.revived_roses.client.renderer.HostilePigmanRenderer;
import com.belrador.revived_roses.client.renderer.ScarecrowModel;
import com.belrador.revived_roses.client.renderer.ScarecrowRenderer;
import com.belrador.revived_roses.registry.ModEntities;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;

public final class RevivedRosesClient {
    public static void registerClientListeners(final IEventBus modBus) {
        modBus.addListener(RevivedRosesClient::registerRenderers);
        modBus.addListener(RevivedRosesClient::registerLayerDefinitions);
        modBus.addListener(RevivedRosesClient::registerRangeSelectProperties);
    }

    private static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        // The entity types are resolved with get() inside the event, after registries are filled,
        // not when this class loads.
        event.registerEntityRenderer(ModEntities.DIAMOND_CHICKEN.get(), DiamondChickenRenderer::new);
        event.registerEntityRenderer(ModEntities.SCARECROW.get(), ScarecrowRenderer::new);
        event.registerEntityRenderer(ModEntities.HOSTILE_PIGMAN.get(), HostilePigmanRenderer::new);
        // The chair seat is given NoopRenderer, so it has a renderer that draws nothing.
        event.registerEntityRenderer(ModEntities.CHAIR_SEAT.get(), NoopRenderer::new);
    }

    private static void registerLayerDefinitions(final EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Pairs the scarecrow layer location with the method that builds its geometry.
        event.registerLayerDefinition(ScarecrowModel.LAYER_LOCATION, ScarecrowModel::createBodyLayer);
    }

    private static void registerRangeSelectProperties(final RegisterRangeSelectItemModelPropertyEvent event) {
        // Item model files select on this property by the "revived_roses:cyan_icon" id; the codec
        // always yields the singleton.
        event.register(Identifier.fromNamespaceAndPath("revived_roses", "cyan_icon"), PottedRoseIconProperty.MAP_CODEC);
    }

    private RevivedRosesClient() { }
}
