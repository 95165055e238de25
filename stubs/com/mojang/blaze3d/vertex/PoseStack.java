// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    /**
     * Keeps only position matrices; Minecraft's entries also hold a normal matrix.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void m_85837_(double x, double y, double z) { poses.getLast().translate((float) x, (float) y, (float) z); }
    public void m_85841_(float x, float y, float z) { poses.getLast().scale(x, y, z); }
    public void m_252781_(Quaternionf rotation) { poses.getLast().rotate(rotation); }
    public void m_85836_() { poses.addLast(new Matrix4f(poses.getLast())); }
    public void m_85849_() { if (poses.size() <= 1) throw new IllegalStateException("Pose stack underflow"); poses.removeLast(); }
    public boolean m_85851_() { return poses.size() == 1; }
}
