/*
 * Exposes a setter for RangedAttribute's maximum value; Mutable lets the accessor write that field
 * even though it is final in the target class.
 */
package ru.cymenex.shadow_lord.mixin;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RangedAttribute.class)
public interface RangedAttributeAccessor {

    @Accessor
    @Mutable
    void setMaxValue(double maxValue);
}
