// Stand-in for the magic mod's AuraNodeType.
package tc4revival.content;

public enum AuraNodeType { NORMAL, UNSTABLE, DARK, TAINTED, HUNGRY, PURE }
