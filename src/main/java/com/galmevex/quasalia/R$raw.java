/*
 * Holds no members; the private constructor keeps other classes from creating instances.
 */
package com.galmevex.quasalia;

public final class R$raw {
    private R$raw() {}
}
