// Stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.*;

/**
 * Lacks the view and isRepair of Bukkit's event.
 */
public record PrepareItemCraftEvent(Recipe getRecipe, CraftingInventory getInventory) {}
