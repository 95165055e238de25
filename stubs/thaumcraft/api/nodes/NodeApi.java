// Stand-in for the magic mod's NodeApi.
package thaumcraft.api.nodes;

import tc4revival.content.*;
import thaumcraft.api.aspects.*;

public final class NodeApi {
    public record Snapshot(AspectList charge, AspectList capacity) {}

    public static Snapshot snapshot(AuraNodeBlockEntity node) {
        return new Snapshot(AspectList.of(node.charge()), AspectList.of(node.base()));
    }

    public static AspectList getBase(AuraNodeBlockEntity node) { return AspectList.of(node.base()); }

    public static void edit(AuraNodeBlockEntity node, AspectList base, AuraNodeType type, AuraNodeModifier modifier) {
        node.setup(type, modifier, base.toAmounts(), false);
    }

    public static int insert(AuraNodeBlockEntity node, Aspect aspect, int amount, boolean simulate) {
        int n = Math.max(0, amount);
        if (!simulate && n > 0) node.changeCharge(aspect.unwrap(), n);
        return n;
    }

    public static int extract(AuraNodeBlockEntity node, Aspect aspect, int amount, boolean simulate) {
        int n = Math.max(0, Math.min(amount, node.charge().amount(aspect.unwrap())));
        if (!simulate && n > 0) node.changeCharge(aspect.unwrap(), -n);
        return n;
    }
}
