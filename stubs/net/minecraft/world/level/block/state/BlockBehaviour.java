// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        public ToIntFunction<BlockState> lightEmission = state -> 0;

        /**
         * Copies only light emission; Minecraft's copy also takes strength, sounds, friction and
         * the other settings.
         */
        public static Properties m_60926_(BlockBehaviour block) { return new Properties().m_60953_(block.properties.lightEmission); }
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }
    }
}
