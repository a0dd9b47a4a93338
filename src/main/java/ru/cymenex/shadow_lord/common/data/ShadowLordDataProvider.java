/*
 * Attaches a fresh ShadowLordData to each holder through the shared CapacityProvider base, under
 * the CAPABILITY token that ShadowLordData.get and all the mutators look up.
 */
package ru.cymenex.shadow_lord.common.data;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

import ru.cymenex.blatapi.utils.capacity.CapacityProvider;

public class ShadowLordDataProvider extends CapacityProvider<IShadowLordData> {
    public static final Capability<IShadowLordData> CAPABILITY = CapabilityManager.get(new CapabilityToken<>(){});
    public ShadowLordDataProvider(){
        super(CAPABILITY, ShadowLordData::new);
    }
}
