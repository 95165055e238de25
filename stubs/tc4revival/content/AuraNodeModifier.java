// Stand-in for the magic mod's AuraNodeModifier: a node's brightness; null means none.
package tc4revival.content;

public enum AuraNodeModifier { BRIGHT, PALE, FADING }
