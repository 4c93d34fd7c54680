// Stand-in for mezz.jei.api.recipe.IFocusGroup: what the JEI user is looking up (compile surface).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
