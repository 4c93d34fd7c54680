// Stand-in for net.minecraft.world.food.FoodProperties: nutrition and saturation of a food item.
package net.minecraft.world.food;

/**
 * Lacks the can-always-eat flag of Minecraft's food properties.
 */
public record FoodProperties(int nutrition, float saturation) {
    public static class Builder {
        private int nutrition;
        private float saturationModifier;

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder saturationModifier(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public FoodProperties build() {
            return new FoodProperties(this.nutrition, this.nutrition * this.saturationModifier * 2.0F);
        }
    }
}
