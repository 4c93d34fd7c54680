// Stand-in for net.minecraft.network.syncher.EntityDataSerializers: the serializers synced entity data slots use.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() { };
}
