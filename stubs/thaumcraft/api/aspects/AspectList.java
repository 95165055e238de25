// Stand-in for the magic mod's AspectList.
package thaumcraft.api.aspects;

import tc4revival.aspect.AspectAmounts;

public final class AspectList {
    private final AspectAmounts amounts;

    public AspectList() { this(new AspectAmounts()); }
    private AspectList(AspectAmounts amounts) { this.amounts = amounts; }

    public static AspectList of(AspectAmounts amounts) { return new AspectList(amounts.copy()); }
    public AspectAmounts toAmounts() { return amounts.copy(); }

    public Aspect[] getAspects() { return amounts.aspects().stream().map(Aspect::wrap).toArray(Aspect[]::new); }
    public int getAmount(Aspect aspect) { return amounts.amount(aspect.unwrap()); }
    public AspectList add(Aspect aspect, int amount) { amounts.add(aspect.unwrap(), amount); return this; }
    public AspectList remove(Aspect aspect, int amount) { amounts.remove(aspect.unwrap(), amount); return this; }
    public int size() { return amounts.size(); }
    public int visSize() { return (int) Math.min(Integer.MAX_VALUE, amounts.total()); }
    public AspectList copy() { return of(amounts); }
    @Override public String toString() { return amounts.toString(); }
}
