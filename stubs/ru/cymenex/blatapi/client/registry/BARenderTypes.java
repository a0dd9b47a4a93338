// Stand-in for blatapi's BARenderTypes.
package ru.cymenex.blatapi.client.registry;

public enum BARenderTypes { TRANSLUCENT_PARTICLE }
