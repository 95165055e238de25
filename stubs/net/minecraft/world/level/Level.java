// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.*;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Scheduled> scheduled = new ArrayList<>();
    private final Set<ChunkPos> unloaded = new HashSet<>();
    private final WorldBorder border = new WorldBorder();
    private final ChunkSource chunks = new ChunkSource(this);
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;
    private record Scheduled(BlockPos pos, Block block, long due) {}

    protected Level(ResourceKey<Level> dimension, boolean clientSide, long seed) {
        this.dimension = dimension;
        f_46443_ = clientSide;
        f_46441_ = RandomSource.m_216335_(seed);
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public MinecraftServer m_7654_() { return null; }
    public ChunkSource m_7726_() { return chunks; }
    public WorldBorder m_6857_() { return border; }
    public DamageSources m_269111_() { return damageSources; }
    /**
     * The world border decides this here, unlike Minecraft's base Level, which always allows the
     * interaction.
     */
    public boolean m_7966_(Player player, BlockPos pos) { return border.m_61937_(pos); }
    public boolean m_46805_(BlockPos pos) { return !unloaded.contains(new ChunkPos(pos)); }
    public boolean m_46749_(BlockPos pos) { return !m_151570_(pos) && m_46805_(pos); }
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {}
    public void m_46717_(BlockPos pos, Block block) {}
    public void unloadChunk(int x, int z) { unloaded.add(new ChunkPos(x, z)); }

    public void loadChunk(int x, int z) {
        unloaded.remove(new ChunkPos(x, z));
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(this, new LevelChunk(this, new ChunkPos(x, z))));
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity entity = blockEntities.get(pos);
        return entity == null || entity.m_58901_() ? null : entity;
    }

    /**
     * Flag 2 is ignored, so m_7260_ is never called, unlike Minecraft, which sends the block
     * update to clients when that flag is set.
     */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursion) {
        BlockState old = m_8055_(pos);
        if (m_151570_(pos) || old == state) return false;
        Block block = state.m_60734_();
        boolean moving = (flags & 64) != 0;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, moving);
        BlockEntity entity = blockEntities.get(pos);
        if (entity != null && old.m_60734_() != block) blockEntities.remove(pos).m_7651_();
        else if (entity != null) entity.m_155250_(state);
        if (block instanceof EntityBlock factory && !blockEntities.containsKey(pos) && (entity = factory.m_142194_(pos, state)) != null) {
            entity.m_142339_(this);
            blockEntities.put(pos, entity);
            entity.onLoad();
        }
        block.m_6807_(state, this, pos, old, moving);
        if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
        if ((flags & 16) == 0 && recursion > 0) {
            for (int i = 4; i < 10; i++) {
                Direction d = Direction.values()[i % 6];
                BlockPos near = pos.m_121945_(d);
                BlockState was = m_8055_(near), now = was.m_60734_().m_7417_(was, d.m_122424_(), m_8055_(pos), this, near, pos);
                if (now == was) continue;
                if (now.m_60795_()) m_46961_(near, (flags & 32) == 0);
                else m_6933_(near, now, flags & ~33, recursion - 1);
            }
        }
        return true;
    }

    /**
     * The block always becomes air here, unlike Minecraft, which leaves the block of the fluid
     * that was in it.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), moving ? 67 : 3); }

    /**
     * The drop argument is ignored, so nothing is dropped and no break event plays, unlike
     * Minecraft, which drops resources when it is true.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return !m_8055_(pos).m_60795_() && m_7471_(pos, false);
    }

    public void m_46672_(BlockPos pos, Block from) {
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(this, pos, m_8055_(pos)))) return;
        for (int i = 4; i < 10; i++) {
            Direction d = Direction.values()[i % 6];
            BlockPos near = pos.m_121945_(d);
            BlockState state = m_8055_(near);
            state.m_60734_().m_6861_(state, this, near, from, pos, false);
        }
    }

    public void m_186460_(BlockPos pos, Block block, int delay) {
        if (scheduled.stream().noneMatch(s -> s.pos.equals(pos) && s.block == block)) scheduled.add(new Scheduled(pos, block, gameTime + delay));
    }

    /**
     * Clears every block of non-negative hardness inside the sphere, with no drops, entity damage
     * or events, unlike Minecraft, which casts rays weakened by blast resistance and hurts
     * entities.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        int r = (int) Math.ceil(radius);
        BlockPos c = BlockPos.m_274561_(x, y, z);
        for (BlockPos pos : BlockPos.m_121976_(c.m_123341_() - r, c.m_123342_() - r, c.m_123343_() - r, c.m_123341_() + r, c.m_123342_() + r, c.m_123343_() + r)) {
            BlockState state = m_8055_(pos);
            if (interaction != ExplosionInteraction.NONE && !state.m_60795_() && state.m_60800_(this, pos) >= 0 && pos.m_252807_().m_82557_(new Vec3(x, y, z)) <= radius * radius)
                m_7471_(pos, false);
        }
        return new Explosion();
    }

    public boolean m_7967_(Entity entity) { return !entity.m_213877_() && !entities.contains(entity) && entities.add(entity); }
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) { return m_6443_(Entity.class, box, e -> e != except && filter.test(e)); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e)).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    public void tick() {
        gameTime++;
        for (BlockEntity entity : new ArrayList<>(blockEntities.values())) {
            BlockPos pos = entity.m_58899_();
            BlockState state = m_8055_(pos);
            BlockEntityTicker<BlockEntity> ticker = entity.m_58901_() || !m_46805_(pos) || !(state.m_60734_() instanceof EntityBlock block) ? null
                    : block.m_142354_(this, state, (BlockEntityType<BlockEntity>) entity.m_58903_());
            if (ticker != null) ticker.m_155252_(this, pos, state, entity);
        }
        List<Scheduled> due = scheduled.stream().filter(s -> s.due <= gameTime).toList();
        scheduled.removeAll(due);
        for (Scheduled s : due) if (this instanceof ServerLevel server && m_8055_(s.pos).m_60713_(s.block)) s.block.m_213897_(m_8055_(s.pos), server, s.pos, f_46441_);
        // Random ticks: 3 positions in each 16x16x16 section that holds blocks.
        if (this instanceof ServerLevel server) for (BlockPos s : blocks.keySet().stream().map(p -> new BlockPos(p.m_123341_() & -16, p.m_123342_() & -16, p.m_123343_() & -16)).distinct().toList())
            for (int i = 0; i < 3; i++) {
                // The count is fixed here, unlike Minecraft, which reads it from the
                // randomTickSpeed game rule.
                BlockPos pos = s.m_7918_(f_46441_.m_188503_(16), f_46441_.m_188503_(16), f_46441_.m_188503_(16));
                BlockState state = m_8055_(pos);
                if (m_46805_(pos) && state.m_60734_().m_6724_(state)) state.m_60734_().m_213898_(state, server, pos, f_46441_);
            }
        for (Entity entity : new ArrayList<>(entities)) if (!entity.m_213877_()) entity.m_8119_();
        entities.removeIf(Entity::m_213877_);
        // Only the END phase is posted, unlike Forge, which also posts START before the level
        // ticks.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
