// Stand-in for mezz.jei.api.helpers.IJeiHelpers: gives plugins JEI's helpers.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
