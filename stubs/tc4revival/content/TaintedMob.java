// Stand-in for the magic mod's TaintedMob.
package tc4revival.content;

public interface TaintedMob {}
