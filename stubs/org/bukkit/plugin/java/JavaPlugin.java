// Stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.*;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;

    /**
     * Bukkit's loader sets these itself; here Server.main must call this before onEnable.
     */
    public void init(Server server, File dataFolder) { this.server = server; this.dataFolder = dataFolder; }
    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
