// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursion);
    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter);
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);
    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { return m_6933_(pos, state, flags, 512); }
    default List<Entity> m_45933_(Entity except, AABB box) { return m_6249_(except, box, e -> true); }
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    /**
     * Level events, sounds and particles do nothing here, unlike Minecraft, where levels send them
     * to players.
     */
    default void m_46796_(int type, BlockPos pos, int data) {}
    default void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    default void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
