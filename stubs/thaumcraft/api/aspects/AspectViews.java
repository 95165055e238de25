// Stand-in for the magic mod's AspectViews.
package thaumcraft.api.aspects;

public final class AspectViews {
    public record View(String displayName) {}

    public static View display(tc4revival.aspect.Aspect aspect) {
        String tag = aspect.tag();
        return new View(Character.toUpperCase(tag.charAt(0)) + tag.substring(1));
    }
}
