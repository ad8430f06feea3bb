// Stand-in: a broadcast is printed.
package org.bukkit;

public class Bukkit {
    public static void broadcastMessage(String message) { System.out.println(message); }
}
