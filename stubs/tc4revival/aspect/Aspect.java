// Stand-in for the magic mod's Aspect.
package tc4revival.aspect;

import java.util.List;

public final class Aspect {
    private final String tag;
    private final List<Aspect> components;

    public Aspect(String tag, Aspect... components) {
        this.tag = tag;
        this.components = List.of(components);
    }

    public String tag() { return tag; }
    public List<Aspect> components() { return components; }
    public boolean primal() { return components.isEmpty(); }
    @Override public String toString() { return tag; }
}
