/*
 * Server-to-client message that carries a position and a particle count, and on the client spawns
 * two bursts of KING particles around that point. The three constructors take raw coordinates, a
 * block position or a vector, and each passes it to the position base class. encode and decode
 * write and read three doubles and then an int, in the same order. register binds the message to a
 * channel with the shared ClientPacket handler.
 */
package ru.cymenex.shadow_lord.common.network;

import java.awt.Color;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.cymenex.blatapi.client.particle.ParticleBuilder;
import ru.cymenex.blatapi.client.particle.data.ColorParticleData;
import ru.cymenex.blatapi.client.particle.data.GenericParticleData;
import ru.cymenex.blatapi.client.registry.BARenderTypes;
import ru.cymenex.blatapi.common.easing.Easing;
import ru.cymenex.blatapi.common.network.ClientPacket;
import ru.cymenex.blatapi.common.network.PositionClientPacket;
import ru.cymenex.shadow_lord.common.SLRegistry;

public class KingParticlePacket extends PositionClientPacket {
    /**
     * Passed as the count to both repeat calls in execute.
     */
    protected final int count;

    public KingParticlePacket(double x, double y, double z, int count) {
        super(x, y, z);
        this.count = count;
    }

    public KingParticlePacket(BlockPos pos, int count) {
        super(pos);
        this.count = count;
    }

    public KingParticlePacket(Vec3 vec, int count) {
        super(vec);
        this.count = count;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void execute(Supplier<NetworkEvent.Context> context) {
        // Reads the client's current level, so this body can only run on the client side, as the
        // OnlyIn marker requires.
        Level level = Minecraft.m_91087_().f_91073_;
        ParticleBuilder builder = ParticleBuilder.create(SLRegistry.SLParticles.KING);
        // The first burst keeps the builder's default render type and passes 0.4 as the last
        // repeat argument.
        builder
                .setColorData(ColorParticleData.create(new Color(96, 41, 255)).build())
                .setTransparencyData(GenericParticleData.create(0.6f, 0.6f, 0f).setEasing(Easing.QUARTIC_OUT).build())
                .setScaleData(GenericParticleData.create(0.05f, 0.1f, 0f).setEasing(Easing.ELASTIC_OUT).build())
                .setLifetime(20)
                .randomVelocity(0.5f).addVelocity(0, 0.1f, 0)
                .randomOffset(0.05f)
                .setFriction(0.9f)
                .repeat(level, x, y, z, count, 0.4f);
        // The builder configured above is reused, so this second burst keeps the same color, fade,
        // scale, lifetime and motion. It only switches to the translucent render type and raises
        // the last repeat argument from 0.4 to 0.6.
        builder.setRenderType(BARenderTypes.TRANSLUCENT_PARTICLE).repeat(level, x, y, z, count, 0.6f);
    }

    public static void register(SimpleChannel instance, int index) {
        instance.registerMessage(index,
                KingParticlePacket.class,
                KingParticlePacket::encode,
                KingParticlePacket::decode,
                ClientPacket::handle);
    }
    /**
     * The order here must match decode: x, y and z as doubles, then count as an int.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeInt(count);
    }
    public static KingParticlePacket decode(FriendlyByteBuf buf){
        return new KingParticlePacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readInt());
    }

}
