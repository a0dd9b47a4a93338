package ru.cymenex.shadow_lord.common;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class IntRangedAttribute extends RangedAttribute {

    IntRangedAttribute(String description, int defaultValue, int min, int max) {
        super("attribute.shadow_lord." + description, defaultValue, min, max);
    }

    // We need to override this function to return an instance of our class
    public IntRangedAttribute setSyncable(boolean watch) {
        super.m_22084_(watch);
        return this;
    }

    @Override
    public double m_6740_(double pValue) {
        return super.m_6740_(Math.round(pValue));
    }

    /**
     * Delegates to {@link #setSyncable(boolean)} so the returned instance stays an IntRangedAttribute.
     */
    @Override
    public Attribute m_22084_(boolean watch) {
        return setSyncable(watch);
    }
}
