// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import static net.minecraft.core.Direction.*;

public class BlockStateProperties {
    /**
     * Four horizontal values; Minecraft's facing has six.
     */
    public static final DirectionProperty f_61374_ = new DirectionProperty("facing", List.of(NORTH, SOUTH, WEST, EAST));
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit"), f_61448_ = BooleanProperty.m_61465_("powered");
}
