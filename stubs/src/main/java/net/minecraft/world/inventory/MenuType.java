// Stand-in for net.minecraft.world.inventory.MenuType: the kind of a menu.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<AnvilMenu> ANVIL = new MenuType<>();
    public static final MenuType<SmithingMenu> SMITHING = new MenuType<>();

    private MenuType() {
    }
}
