// Stand-in.
package org.bukkit.inventory;

/**
 * Holds only a result; Bukkit's also has the matrix and the recipe.
 */
public class CraftingInventory {
    private ItemStack result;

    public ItemStack getResult() { return result; }
    public void setResult(ItemStack result) { this.result = result; }
}
