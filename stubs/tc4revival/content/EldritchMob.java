// Stand-in for the magic mod's EldritchMob: marks creatures of the eldritch dimension.
package tc4revival.content;

public interface EldritchMob {}
