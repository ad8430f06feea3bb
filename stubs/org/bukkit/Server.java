// Stand-in for a Bukkit server: loads the plug-in as plugin.yml says; console lines become events.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();

    public Server getPluginManager() { return this; }
    /**
     * The plug-in argument is ignored, while Bukkit ties the handlers to the plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    private <T> T callEvent(T event) {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    try { method.invoke(listener, event); } catch (ReflectiveOperationException e) { e.printStackTrace(); }
        return event;
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName("" + description.get("main")).getConstructor().newInstance();
        Server server = new Server();
        World world = new World();
        Map<String, Player> players = new HashMap<>();
        plugin.init(server, new File(args.length > 0 ? args[0] : "plugins", "" + description.get("name")));
        plugin.onEnable();
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String line = console.nextLine().trim(), w[] = (line + " -").split("\\s+"); // "-" stands for a missing word
            // Any name on any line gets a non-op player at 0 0 0, even without a join.
            Player player = players.computeIfAbsent(w[1], name -> new Player(name, new Location(world, 0, 0, 0), false));
            if (w[0].equals("stop")) break;
            switch (w[0]) {
                case "join" -> {
                    Location at = new Location(world, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                    players.put(w[1], player = new Player(w[1], at, w[5].equals("op")));
                    server.callEvent(new PlayerLoginEvent(player));
                }
                case "chat" -> {
                    String text = line.split("\\s+", 3)[2];
                    if (!server.callEvent(new AsyncPlayerChatEvent(player, text)).isCancelled()) System.out.println("<" + w[1] + "> " + text);
                }
                case "craft" -> {
                    Material material = Material.getMaterial(w[2]);
                    Recipe recipe = material == null ? null : () -> new ItemStack(material);
                    CraftingInventory grid = new CraftingInventory();
                    grid.setResult(recipe == null ? null : recipe.getResult());
                    server.callEvent(new PrepareItemCraftEvent(recipe, grid));
                    System.out.println("Result: " + (grid.getResult() == null ? "nothing" : grid.getResult().getType()));
                }
                case "die" -> {
                    server.callEvent(new PlayerDeathEvent(player));
                    System.out.println("Block at " + player.getLocation() + ": " + world.getBlockAt(player.getLocation()).getType());
                }
                case "cmd" -> {
                    String name = null;
                    for (Object command : ((Map<?, ?>) description.get("commands")).keySet())
                        if (w[2].equalsIgnoreCase("" + command)) name = "" + command;
                    if (name == null) System.out.println("Unknown command");
                    else if (!plugin.onCommand(w[1].equals("console") ? new CommandSender() {} : player, new Command(name), w[2], Arrays.copyOfRange(w, 3, w.length - 1)))
                        System.out.println("Usage: /" + name);
                }
            }
        }
        plugin.onDisable();
    }
}
