// Stand-in for blatapi's Easing.
package ru.cymenex.blatapi.common.easing;

public enum Easing { QUARTIC_OUT, ELASTIC_OUT }
