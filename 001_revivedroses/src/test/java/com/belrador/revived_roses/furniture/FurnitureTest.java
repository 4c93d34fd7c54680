/*
 * Tests the chairs: a collision and legacy-name game test run by id, seating a survival mock
 * player by using an oak chair, and the smithing menu turning diamond chairs into one netherite
 * chair at a cost of two. Launcher starts once for the class, and each direct test builds its own
 * ServerLevel and player around the shared POS.
 */
package com.belrador.revived_roses.furniture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrador.revived_roses.ModBlocks;
import com.belrador.revived_roses.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FurnitureTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() {
        Launcher.start(false);
    }

    private static Player player(ServerLevel level) {
        return new GameTestHelper(level, POS).makeMockPlayer(GameType.SURVIVAL);
    }

    @Test
    void chairGameTestPasses() {
        String result = GameTestRunner.run(Identifier.fromNamespaceAndPath("revived_roses", "portgametests.chaircollisionandlegacyrosenamesarepreserved"));
        assertNull(result, result);
    }

    @Test
    void usingAChairSeatsThePlayerUntilTheyLeave() {
        ServerLevel level = new ServerLevel();
        ChairBlock chair = (ChairBlock) ModBlocks.OAK_CHAIR.get();
        level.setBlockAndUpdate(POS, chair.defaultBlockState());
        Player player = player(level);
        // Uses the chair through the empty-hand path with a null hit result; the chair alone must
        // mount the player on a seat.
        chair.useWithoutItem(chair.defaultBlockState(), level, POS, player, null);
        // assertInstanceOf also returns the vehicle cast, so the seat's block position can be
        // compared with the chair's.
        ChairSeatEntity seat = assertInstanceOf(ChairSeatEntity.class, player.getVehicle());
        assertEquals(POS, seat.blockPosition());
        player.stopRiding();
        // Dismounting must remove the seat entity rather than leave it standing on the chair.
        assertTrue(seat.isRemoved());
    }

    @Test
    void netheriteChairTakesTwoDiamondChairs() {
        Player player = player(new ServerLevel());
        // Slot 1 is the base and slot 3 the result, as in the vanilla smithing layout.
        SmithingMenu menu = new SmithingMenu(0, player.getInventory());
        // With one diamond chair the result must be cleared, and with two it must stay: two is the
        // smallest base that pays for a netherite chair.
        for (int chairs = 1; chairs <= 2; chairs++) {
            // No recipe engine: the result is set as the smithing recipe would, then the base.
            menu.getSlot(3).set(new ItemStack(ModItems.NETHERITE_CHAIR.get()));
            menu.getSlot(1).set(new ItemStack(ModItems.DIAMOND_CHAIR.get(), chairs));
            assertEquals(chairs == 2, menu.getSlot(3).getItem().is(ModItems.NETHERITE_CHAIR.get()));
        }
        // Picking the result up with a plain click must consume both base chairs, leaving slot 1
        // empty.
        menu.clicked(3, 0, ContainerInput.PICKUP, player);
        assertTrue(menu.getCarried().is(ModItems.NETHERITE_CHAIR.get()) && menu.getSlot(1).getItem().isEmpty());
        // A shift-click hands onTake the emptied stack; it still takes two of three chairs.
        menu.getSlot(3).set(new ItemStack(ModItems.NETHERITE_CHAIR.get()));
        menu.getSlot(1).set(new ItemStack(ModItems.DIAMOND_CHAIR.get(), 3));
        menu.clicked(3, 0, ContainerInput.QUICK_MOVE, player);
        // From three chairs the quick move yields one netherite chair in the inventory and leaves
        // one diamond chair, too few for another, so the result slot ends empty.
        assertEquals(1, player.getInventory().countItem(ModItems.NETHERITE_CHAIR.get()));
        assertEquals(1, menu.getSlot(1).getItem().getCount());
        assertTrue(menu.getSlot(3).getItem().isEmpty());
    }
}
