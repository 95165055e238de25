// Stand-in for the magic mod's Aspect.
package thaumcraft.api.aspects;

import tc4revival.aspect.TCAspects;

public final class Aspect {
    public static final Aspect MAGIC = wrap(TCAspects.catalog().require("praecantatio"));

    private final tc4revival.aspect.Aspect aspect;

    private Aspect(tc4revival.aspect.Aspect aspect) { this.aspect = aspect; }

    public static Aspect wrap(tc4revival.aspect.Aspect aspect) { return new Aspect(aspect); }

    public tc4revival.aspect.Aspect unwrap() { return aspect; }
    @Override public boolean equals(Object o) { return o instanceof Aspect other && other.aspect == aspect; }
    @Override public int hashCode() { return aspect.hashCode(); }
    @Override public String toString() { return aspect.tag(); }
}
