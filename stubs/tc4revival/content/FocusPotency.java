// Stand-in for the magic mod's FocusPotency.
package tc4revival.content;

import net.minecraft.util.RandomSource;

public final class FocusPotency {
    public static int discrete(float potency, RandomSource random) {
        int whole = (int) Math.floor(potency);
        return whole + (random.m_188500_() < potency - whole ? 1 : 0);
    }
}
