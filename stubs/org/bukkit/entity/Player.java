// Stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    /**
     * Never changes, so a player cannot move here.
     */
    private final Location location;
    private boolean op;

    public Player(String name, Location location, boolean op) { this.name = name; this.location = location; this.op = op; }
    public String getName() { return name; }
    public org.bukkit.World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location; }
    public Player getPlayer() { return this; }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
}
