// Stand-in for the magic mod's AuraNodeModifier.
package tc4revival.content;

public enum AuraNodeModifier { BRIGHT, PALE, FADING }
