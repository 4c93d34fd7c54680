// Stand-in for mezz.jei.api.gui.ingredient.IRecipeSlotsView: the laid-out slots handed to a category's draw (compile surface).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
