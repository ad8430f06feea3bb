// Stand-in.
package org.bukkit;

public enum Material {
    /**
     * Four constants only, unlike Bukkit; any other name gives null.
     */
    AIR, BRICK_STAIRS, TORCH, TNT;

    public static Material getMaterial(String name) {
        try { return valueOf(name); } catch (IllegalArgumentException e) { return null; }
    }
}
