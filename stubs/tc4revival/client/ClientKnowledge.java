// Stand-in for the magic mod's ClientKnowledge.
package tc4revival.client;

import java.util.*;

import tc4revival.aspect.Aspect;

public final class ClientKnowledge {
    public record Knowledge(Set<Aspect> known) {
        public boolean knows(Aspect aspect) { return known.contains(aspect); }
    }

    private static Knowledge current;

    public static Optional<Knowledge> snapshot() { return Optional.ofNullable(current); }
    public static void update(Set<Aspect> known) { current = known == null ? null : new Knowledge(Set.copyOf(known)); }
}
