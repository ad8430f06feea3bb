/*
 * Bukkit plugin that keeps a YAML file in its data folder, loaded in onEnable and saved again in
 * onDisable, which the craft and chat handlers read and the chat handler writes. Crafting is
 * blocked by blanking the result whenever the recipe's result material is named in the file's
 * "Items" list. Chat messages are cancelled and rebroadcast with bracketed rank prefixes and a
 * level read from per-player keys, with defaults stored for players who have none. Each login
 * strips operator status and announces the player, and each death puts brick stairs at the death
 * spot. onEnable must run before any handler, since all of them but login and death use yamlFile.
 */
package First;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	//list for prevent items from craft
	private int Listlenght = 0;
	
	// Rank system initialitation
	YamlConfiguration yamlFile;
    File myFile;
    /**
     * These rank fields are shared across chat events and hold the values of whichever player
     * chatted last.
     */
    protected String Rank = "";
    protected String RankbName = "";
    protected String RankName = "";
    protected String RankaName = "";
    protected int Level = 0;
    boolean create = false;
    
    
    
    
    @Override
    public void onEnable() {
    	
    	//prepare Config System for ranks
    	 myFile = new File(getDataFolder(),"myfile.yml");
    	 getDataFolder().mkdirs();
    	 	    	
 	    if(!myFile.exists())
 	    {
 	        try {
 	            myFile.createNewFile();
 	            // The flag is set only when the file is newly made, so "Ranks" defaults to true
 	            // once and an existing false is kept.
 	            create = true;
 	        } catch (Exception e) {
 	            e.printStackTrace();
 	        }
 	    }
 	    
 	    yamlFile = YamlConfiguration.loadConfiguration(myFile);
 	    if(create){

 	    	create = false;
 	        yamlFile.set("Ranks", true);
 	    }

 	    try {
 	        // Saving here writes the new default to disk straight away.
 	        yamlFile.save(myFile);
 	    } catch (IOException e) {
 	        e.printStackTrace();
 	    }
 	    
 	    
    	
        getServer().getPluginManager().registerEvents(this, this);
    	
    }
    
    @Override
    public void onDisable() {
    	
    	//save ranks to config system
    	try {
 	        // Per-player defaults written by the chat handler live only in memory until this save.
 	        yamlFile.save(myFile);
 	    } catch (IOException e) {
 	        e.printStackTrace();
 	    }
    	
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returns true only for "TGP" sent by a player; false makes Bukkit show the command's
        // usage text.
        if(cmd.getName().equalsIgnoreCase("TGP") && (sender instanceof Player)) {
        	
        }
        
        else { 
            return false; 
        }
		return true;
    }
    
    @EventHandler
    public void onCraftItem(PrepareItemCraftEvent e){    	
    	
    	Bukkit.broadcastMessage("Test");
    	
    	
    	//get crafted item (no recipe means nothing to block)
    	if(e.getRecipe() == null) {
    		return;
    	}
    	// Only the Material is compared, so metadata on the result is ignored.
    	Material CraftedItem = e.getRecipe().getResult().getType();

  	
    	// try to get the list from config system
    	try{
    		// When "Items" is absent, getList returns null and size() throws, so the count is not
    		// updated.
    		Listlenght = yamlFile.getList("Items").size();
    		Bukkit.broadcastMessage("Lenght:" + Listlenght);
    	}catch(Exception e1) {e1.printStackTrace();}


    	
    	// cancel craft possibilty on craft by forfetting the prooduct
    	for(int i = 0;i < Listlenght;i++) {     		
    		
    		// Each entry is turned into a string and looked up by exact enum name, for example
    		// "DIAMOND_SWORD"; an unknown name gives null and matches no crafted material.
    		Material Checkitem = Material.getMaterial(yamlFile.getList("Items").get(i) + "");
    		
    		Bukkit.broadcastMessage("material" + Checkitem);
    		
    		if(CraftedItem == Checkitem) {

    	    	// An AIR result leaves the output slot empty, so nothing can be taken.
    	    	e.getInventory().setResult(new ItemStack(Material.AIR));

    		}
    		
    	}
    	
    
    }
    
    /**
     * synchronized lets only one chat event at a time use the shared rank fields, since this async
     * event runs off the main thread.
     */
    @EventHandler
    public synchronized void beforeoutput(AsyncPlayerChatEvent e) {
    	
    	
    	//check if ranksystem is active "default value: true"
    	if(yamlFile.getBoolean("Ranks")) {

        	// This runs only when "Ranks" is true; a missing key reads as false.
        	String message = e.getMessage();
        	Player player = e.getPlayer();

        	String playername = player.getName();
        	try {
        		// No entry: toString() throws, so the defaults below are written.
        		Rank = yamlFile.getString(playername).toString();
        		RankbName = yamlFile.getString(playername + "-RBN");
        		RankName = yamlFile.getString(playername + "-RN");
        		RankaName = yamlFile.getString(playername + "-RAN");
        		// getInt gives 0 when the level key is missing.
        		Level = yamlFile.getInt(playername + "-level");
        		
        	}catch(Exception e1) {e1.printStackTrace();
        		Rank = "default";
        		yamlFile.set(playername, "default");
        		RankbName = "default";
        		yamlFile.set(playername + "-RBN", "default");
        		RankName = "default";
        		yamlFile.set(playername + "-RN", "default");
        		RankaName = "default";
        		yamlFile.set(playername + "-RAN", "default");
        		Level = 0;
        		yamlFile.set(playername + "-level", 0);
        	}
        	
        	String RankbNameo = "";
        	String RankNameo = "";
        	String RankaNameo = "";
        	String Levelo = "";
        	
        	// The original message is suppressed and replaced by the broadcast below.
        	e.setCancelled(true);

        	// A part equal to "default" adds no brackets; for example "VIP", "default", "default"
        	// with level 3 and "hi" gives "[VIP][3]hi".
        	if(!"default".equals(RankbName)){
        		RankbNameo = "[" + RankbName +  "]";
        	}
        	if(!"default".equals(RankName)) {
        		RankNameo = "[" + RankName +  "]";
        	}
        	if(!"default".equals(RankaName)) {
        		RankaNameo = "[" + RankaName +  "]";
        	}
        	
       		Levelo =  "[" + Level +  "]";   		

    		Bukkit.broadcastMessage(RankbNameo + RankNameo + RankaNameo + Levelo + message);	
        	
    	}	
    	    	
    }

	
	@EventHandler
	public void joinEvent(PlayerLoginEvent e) {
		
		Player player = e.getPlayer();
		
		
		// Operator status is removed at every login, before the join is announced.
		if(player.isOp()) {
			
			player.setOp(false);
			
			Bukkit.broadcastMessage("[SaveOp] Player " + player.getName() + " joint the game and was deoped");
			
		}
		else {
			
			Bukkit.broadcastMessage("[SaveOp] Player " + player.getName() + " joint the game");
			
		}
		
		
	}
	
	@EventHandler
	public void DeathEvent(PlayerDeathEvent e) {
		
		Location location = e.getEntity().getPlayer().getLocation();
		Player player = e.getEntity().getPlayer();
		
		
		// The block at the player's position is replaced whatever it was.
		Block Gravestone = player.getWorld().getBlockAt(location);
		Gravestone.setType(Material.BRICK_STAIRS);
		
	}
	
	

}
