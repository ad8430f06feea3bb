// Stand-in: each place keeps its block, air until set.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
    private final Map<Location, Block> blocks = new HashMap<>();

    public Block getBlockAt(Location place) { return blocks.computeIfAbsent(place, p -> new Block()); }
}
