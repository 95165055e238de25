/*
 * A block item for a given node device block, created with default item properties and no
 * behaviour of its own.
 */
package normelor;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/** The item that places the node linker or the node manipulator. */
public final class NodeDeviceItem extends BlockItem {
    public NodeDeviceItem(Block block) { super(block, new Properties()); }
}
