/*
 * Holds a single int constant, keep, set to 2131623936.
 */
package com.jl.library;

public final class R$raw {
    public static final int keep = 2131623936;
}
