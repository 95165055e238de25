// Stand-in for the magic mod's EldritchMob.
package tc4revival.content;

public interface EldritchMob {}
