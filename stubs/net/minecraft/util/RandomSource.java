// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) { return new Impl(seed); }
    int m_188503_(int bound);
    boolean m_188499_();
    double m_188500_();

    final class Impl extends Random implements RandomSource {
        Impl(long seed) { super(seed); }
        public int m_188503_(int bound) { return nextInt(bound); }
        public boolean m_188499_() { return nextBoolean(); }
        public double m_188500_() { return nextDouble(); }
    }
}
