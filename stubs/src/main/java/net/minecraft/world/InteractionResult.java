// Stand-in for net.minecraft.world.InteractionResult: the outcome of a use or interaction.
package net.minecraft.world;

public interface InteractionResult {
    Success SUCCESS = new Success("SUCCESS");
    Success CONSUME = new Success("CONSUME");
    Fail FAIL = new Fail();
    Pass PASS = new Pass();

    record Success(String name) implements InteractionResult {
    }

    record Fail() implements InteractionResult {
    }

    record Pass() implements InteractionResult {
    }
}
