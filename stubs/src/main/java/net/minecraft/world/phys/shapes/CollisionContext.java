// Stand-in for net.minecraft.world.phys.shapes.CollisionContext: who asks for a shape (carries nothing here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return Empty.INSTANCE;
    }

    enum Empty implements CollisionContext {
        INSTANCE
    }
}
