// Stand-in.
package org.bukkit;

public record Location(World getWorld, int x, int y, int z) {
    /**
     * Bukkit's Location prints the world and named fields instead.
     */
    public String toString() { return x + " " + y + " " + z; }
}
