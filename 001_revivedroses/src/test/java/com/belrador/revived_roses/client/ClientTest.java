/*
 * Client-side checks run after the launcher starts with true, once per class. They verify that
 * each of the four mod entity types has a renderer and that a cyan_icon item model property is
 * registered. They also check that the bed renderer's extracted state carries the mod bed texture
 * and that the potted rose icon property follows game time.
 */
package com.belrador.revived_roses.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrador.revived_roses.registry.ModEntities;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BedRenderer;
import net.minecraft.client.renderer.blockentity.state.BedRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BedBlockEntity;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.client.ClientLauncher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ClientTest {
    @BeforeAll
    static void start() {
        Launcher.start(true);
    }

    @Test
    void registersRenderersAndIconProperty() {
        // All four types from ModEntities, the invisible chair seat included, must have a renderer
        // entry.
        for (var type : List.of(ModEntities.DIAMOND_CHICKEN.get(), ModEntities.SCARECROW.get(),
                ModEntities.HOSTILE_PIGMAN.get(), ModEntities.CHAIR_SEAT.get())) {
            assertTrue(ClientLauncher.RENDERERS.containsKey(type), "no renderer for " + type);
        }
        assertTrue(ClientLauncher.ITEM_MODEL_PROPERTIES.containsKey(Identifier.fromNamespaceAndPath("revived_roses", "cyan_icon")));
    }

    @ParameterizedTest
    @CsvSource({"revived_roses:rose_bed, revived_roses:rose", "minecraft:red_bed,"})
    void bedRenderStateCarriesModTexture(String bed, String texture) {
        // A bed block entity at the origin, in the bed's default state, is extracted into a fresh
        // render state. The partial tick passed is 0.
        BedRenderState state = new BedRenderState();
        new BedRenderer().extractRenderState(new BedBlockEntity(BlockPos.ZERO,
                BuiltInRegistries.BLOCK.getValue(Identifier.parse(bed)).defaultBlockState()), state, 0.0F);
        // The cast needs every BedRenderState to also be a ModBedRenderState. The empty second CSV
        // value arrives as null, so the vanilla red bed expects no texture, while the rose bed
        // expects revived_roses:rose.
        assertEquals(texture == null ? null : Identifier.parse(texture), ((ModBedRenderState) state).revivedRoses$getTexture());
    }

    @Test
    void iconPropertyFlipsAfterTwentyTicks() {
        // Game time 0 gives 0 and game time 20 gives 1. Only the level argument is set; the others
        // are null or 0.
        assertEquals(0.0F, PottedRoseIconProperty.INSTANCE.get(null, levelAt(0), null, 0));
        assertEquals(1.0F, PottedRoseIconProperty.INSTANCE.get(null, levelAt(20), null, 0));
    }

    /**
     * An anonymous level whose instance initializer sets gameTime, so the property reads exactly
     * the time passed in.
     */
    private static ClientLevel levelAt(long time) {
        return new ClientLevel() {
            {
                gameTime = time;
            }
        };
    }
}
