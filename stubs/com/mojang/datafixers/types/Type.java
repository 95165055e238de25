// Stand-in for Mojang's Type.
package com.mojang.datafixers.types;

/**
 * Empty, unlike the library's Type.
 */
public abstract class Type<A> {}
