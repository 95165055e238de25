// Stand-in for the magic mod's TaintedMob: marks creatures born of taint.
package tc4revival.content;

public interface TaintedMob {}
