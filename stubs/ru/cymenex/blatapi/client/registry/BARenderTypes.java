// Stand-in for blatapi's BARenderTypes: the ways the library's particles are blended when drawn.
package ru.cymenex.blatapi.client.registry;

public enum BARenderTypes { TRANSLUCENT_PARTICLE }
