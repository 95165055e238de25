// Stand-in for the magic mod's IRepairable.
package thaumcraft.api;

public interface IRepairable {}
