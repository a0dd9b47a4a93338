/*
 * Declares the shadow_lord registry entries through one shared BlatRegister: four items, a block
 * with its item, an entity type, a particle type, three attributes and a creative tab, each in a
 * static field of a nested holder class. register calls each holder's empty init so the JVM runs
 * that holder's static initializers, which queue the entries in R. Only after that does it hand R
 * to the event bus. A new holder whose init is not called before R.register stays unqueued unless
 * something else loads the class first.
 */
package ru.cymenex.shadow_lord.common;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.RegistryObject;

import ru.cymenex.blatapi.client.particle.options.GenericParticleOptions;
import ru.cymenex.blatapi.client.particle.type.GenericParticleType;
import ru.cymenex.blatapi.common.registry.BlatRegister;
import ru.cymenex.blatapi.common.registry.BlockRegistryObject;
import ru.cymenex.blatapi.common.registry.ItemRegistryObject;
import ru.cymenex.blatapi.utils.collection.Text;
import ru.cymenex.shadow_lord.common.block.LordStatueBlock;
import ru.cymenex.shadow_lord.common.entity.SoulEntity;
import ru.cymenex.shadow_lord.common.item.LordPearlItem;
import ru.cymenex.shadow_lord.common.item.LordWandItem;

public class SLRegistry {
    /**
     * Single register shared by every holder; entries are only queued here until register passes
     * it the bus.
     */
    private static final BlatRegister R = new BlatRegister("shadow_lord");

    public static class SLItems {
        public static final ItemRegistryObject<LordWandItem> LORD_WAND = R.item("lord_wand", LordWandItem::new);
        public static final ItemRegistryObject<LordPearlItem> SUMMON_PEARL = R.item("summon_pearl", () -> new LordPearlItem(LordPearlItem.Type.SUMMON));
        public static final ItemRegistryObject<LordPearlItem> STRENGTH_PEARL = R.item("strength_pearl", () -> new LordPearlItem(LordPearlItem.Type.STRENGTH));
        public static final ItemRegistryObject<LordPearlItem> BODY_PEARL = R.item("body_pearl", () -> new LordPearlItem(LordPearlItem.Type.BODY));

        static void init() {
        }
    }

    public static class SLBlocks {
        public static final BlockRegistryObject<LordStatueBlock> LORD_STATUE = reg("lord_statue", LordStatueBlock::new);

        /**
         * Registers the block and then a plain BlockItem under the same id. reg.get() sits inside
         * the item supplier, so the block is looked up only when the item is built, not while the
         * block is still only queued.
         */
        static <T extends Block> BlockRegistryObject<T> reg(String id, Supplier<T> blockSup){
            BlockRegistryObject<T> reg = R.block(id, blockSup);
            R.item(id, () -> new BlockItem(reg.get(), new Item.Properties()));
            return reg;
        }

        static void init() {
        }
    }

    public static class SLEntities {
        public static final RegistryObject<EntityType<SoulEntity>> SOUL = R.entity_type("soul", () -> EntityType.Builder.<SoulEntity>m_20704_(SoulEntity::new, MobCategory.MISC).m_20699_(2, 1f).m_20712_("shadow_lord:soul"));

        static void init() {
        }
    }

    public static class SLParticles{
        public static final RegistryObject<ParticleType<GenericParticleOptions>> KING = R.particle_type("king", GenericParticleType::new);

        static void init() {
        }
    }


    public static class SLAttributes {
        /**
         * m_22084_ returns the base Attribute type, hence the cast back. The full translation key
         * is spelled out here, whereas IntRangedAttribute adds the attribute.shadow_lord. prefix
         * itself, which is why SHADOW_MAX passes only shadow_max.
         */
        public static final RegistryObject<RangedAttribute> SHADOW_ENERGY_MAX = R.attribute("shadow_energy_max", () -> (RangedAttribute) new RangedAttribute("attribute.shadow_lord.shadow_energy_max", 100D, 0D, Integer.MAX_VALUE).m_22084_(true));
        public static final RegistryObject<RangedAttribute> SHADOW_ENERGY_REGENERATION = R.attribute("shadow_energy_regeneration", () -> (RangedAttribute) new RangedAttribute("attribute.shadow_lord.shadow_energy_regeneration", 1D, 0D, Integer.MAX_VALUE).m_22084_(true));
        public static final RegistryObject<IntRangedAttribute> SHADOW_MAX = R.attribute("shadow_max", () -> new IntRangedAttribute("shadow_max", 1, 0, Integer.MAX_VALUE).setSyncable(true));

        static void init(){}
    }

    public static class SLTabs {
        /**
         * Icon and listing suppliers read SLItems and SLBlocks fields, and the five accept calls
         * fix the order in which entries appear in the tab.
         */
        public static final RegistryObject<CreativeModeTab> TAB = R.creative_mode_tab("tab", () -> CreativeModeTab.builder().m_257941_(Text.create("Shadow Lord")).m_257737_(() -> new ItemStack(SLItems.LORD_WAND)).m_257501_((parms, out) -> {
            out.m_246326_(SLItems.LORD_WAND);
            out.m_246326_(SLBlocks.LORD_STATUE);
            out.m_246326_(SLItems.SUMMON_PEARL);
            out.m_246326_(SLItems.STRENGTH_PEARL);
            out.m_246326_(SLItems.BODY_PEARL);
        }).m_257652_());

        static void init() {
        }
    }

    /**
     * The order of these init calls sets the order in which holders queue their entries in R.
     */
    public static void register(IEventBus bus) {
        SLAttributes.init();
        SLBlocks.init();
        SLItems.init();
        SLEntities.init();
        SLParticles.init();
        SLTabs.init();

        R.register(bus);
    }
}
