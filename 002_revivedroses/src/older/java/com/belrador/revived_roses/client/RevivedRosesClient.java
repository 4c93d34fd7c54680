/*
 * Sets up client-side rendering for the mod, and registerClientListeners must be called with the
 * mod event bus for anything to happen. When renderers are registered, six bed colours first get
 * the mod's own sprites by swapping entries in the static BED_TEXTURES array of Sheets through
 * reflection. After that the scarecrow and hostile pigman get their renderers, and the chair seat
 * gets one that draws nothing. A separate listener registers the scarecrow model layer.
 */
package com.belrador.revived_roses.client;

import com.belrador.revived_roses.RevivedRoses;
import com.belrador.revived_roses.client.renderer.HostilePigmanRenderer;
import com.belrador.revived_roses.client.renderer.ScarecrowModel;
import com.belrador.revived_roses.client.renderer.ScarecrowRenderer;
import com.belrador.revived_roses.registry.ModEntities;

import java.lang.reflect.Field;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public final class RevivedRosesClient {
    private RevivedRosesClient() {
    }

    public static void registerClientListeners(IEventBus modBus) {
        modBus.addListener(RevivedRosesClient::registerRenderers);
        modBus.addListener(RevivedRosesClient::registerLayerDefinitions);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        replaceBedSprites();
        event.registerEntityRenderer(ModEntities.SCARECROW.get(), ScarecrowRenderer::new);
        event.registerEntityRenderer(ModEntities.HOSTILE_PIGMAN.get(), HostilePigmanRenderer::new);
        event.registerEntityRenderer(ModEntities.CHAIR_SEAT.get(), NoopRenderer::new);
    }

    private static void replaceBedSprites() {
        try {
            // The field is looked up by name, so if it is not found the exception is caught below
            // and the beds keep their vanilla sprites.
            Field field = Sheets.class.getDeclaredField("BED_TEXTURES");
            field.setAccessible(true);
            // The static field is read with a null owner, and the writes below change that same
            // array object in place.
            SpriteId[] sprites = (SpriteId[]) field.get(null);
            // Each slot is indexed by the dye colour id, so for example lime beds get the
            // bright_green sprite.
            sprites[DyeColor.LIME.getId()] = bedSprite("bright_green");
            sprites[DyeColor.PURPLE.getId()] = bedSprite("lavender");
            sprites[DyeColor.MAGENTA.getId()] = bedSprite("rose");
            sprites[DyeColor.LIGHT_BLUE.getId()] = bedSprite("sky_blue");
            sprites[DyeColor.BLUE.getId()] = bedSprite("slate_blue");
            sprites[DyeColor.GREEN.getId()] = bedSprite("spring_green");
        } catch (ReflectiveOperationException exception) {
            // A failure is only logged, and the entity renderers below are still registered.
            RevivedRoses.LOGGER.error("Could not replace bed sprites for Revived Roses beds", exception);
        }
    }

    private static SpriteId bedSprite(String name) {
        // For example, "rose" becomes revived_roses:entity/bed/rose on the bed sheet.
        return new SpriteId(Sheets.BED_SHEET, Identifier.parse("revived_roses:entity/bed/" + name));
    }

    private static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Ties ScarecrowModel.LAYER_LOCATION to the layer that ScarecrowModel.createBodyLayer
        // builds.
        event.registerLayerDefinition(ScarecrowModel.LAYER_LOCATION, ScarecrowModel::createBodyLayer);
    }
}
