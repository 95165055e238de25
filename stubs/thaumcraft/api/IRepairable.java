// Stand-in for the magic mod's IRepairable: marks gear that repair devices may mend.
package thaumcraft.api;

public interface IRepairable {}
