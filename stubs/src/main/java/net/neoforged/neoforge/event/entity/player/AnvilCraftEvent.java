// Stand-in for net.neoforged.neoforge.event.entity.player.AnvilCraftEvent: posted when a player takes the anvil's result (Post: after the take).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

/**
 * Holds the player, anvil menu, both inputs and the output when a result is taken; only the Post
 * variant can be built.
 */
public abstract class AnvilCraftEvent extends Event {
    private final Player player;
    private final AnvilMenu menu;
    private final ItemStack left;
    private final ItemStack right;
    private final ItemStack output;

    protected AnvilCraftEvent(Player player, AnvilMenu menu, ItemStack left, ItemStack right, ItemStack output) {
        this.player = player;
        this.menu = menu;
        this.left = left;
        this.right = right;
        this.output = output;
    }

    public Player getEntity() {
        return player;
    }

    public AnvilMenu getMenu() {
        return menu;
    }

    public ItemStack getLeft() {
        return left;
    }

    public ItemStack getRight() {
        return right;
    }

    public ItemStack getOutput() {
        return output;
    }

    public static class Post extends AnvilCraftEvent {
        public Post(Player player, AnvilMenu menu, ItemStack left, ItemStack right, ItemStack output) {
            super(player, menu, left, right, output);
        }
    }
}
