// Stand-in for Minecraft's Attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private boolean syncable;

    /**
     * The description id is dropped here; Minecraft keeps it.
     */
    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { return defaultValue; }
    public double m_6740_(double value) { return value; }
    public boolean isClientSyncable() { return syncable; }

    public Attribute m_22084_(boolean syncable) {
        this.syncable = syncable;
        return this;
    }
}
