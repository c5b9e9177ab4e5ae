/*
 * Turns bucket use into columns of blocks that grow one block at a time. On enable it hooks up the
 * drygen command, adds three permissions and registers itself as the listener for its three
 * handlers. Emptying lava while not sneaking with dg.cobble, or water while sneaking with
 * dg.obsidian, turns that block into cobblestone or obsidian and starts a repeating task that
 * fills the air below it; left-clicking a block with a milk bucket under dg.sand does the same
 * with sand, growing upward. Each task keeps its own current block and stops at the first non-air
 * block, a height limit or, going down, a nearby sponge.
 */
package me.weldania.drygen;

import java.util.logging.Logger;

import me.weldania.drygen.commands.drygen;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Acts as both the plugin and its own Listener, which is why onEnable passes this twice to
 * registerEvents.
 */
public class main extends JavaPlugin implements Listener {
	
	// On enable
	@Override
	public void onEnable() {
		// Variables
        PluginDescriptionFile pdf = getDescription();
        Logger logger = getLogger();
        
        // Enable message
        logger.info(pdf.getName()+ " v" +pdf.getVersion()+ " has been enabled!");
        
        // Call registers
        registerCommands();
        registerPermissions();
        
     // Events listener
    	Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	// On disable
	@Override
	public void onDisable() {
		// Variables
		PluginDescriptionFile pdf = getDescription();
	    Logger logger = getLogger();
		
	    // Disable message
	    logger.info(pdf.getName()+ " v" +pdf.getVersion()+ " has been disabled!");
	}
	
	// Registers
	public void registerCommands() {
		// Register commands
		getCommand("drygen").setExecutor(new drygen());
	}
	
	public void registerPermissions() {
		// Register permissions
		PluginManager pm = getServer().getPluginManager();
		// addPermission refuses a name that is already registered, so each of these three names
		// may be added only once.
		Permission cobble = new Permission("dg.cobble");
		pm.addPermission(cobble);
		Permission obsidian = new Permission("dg.obsidian");
		pm.addPermission(obsidian);
		Permission sand = new Permission("dg.sand");
		pm.addPermission(sand);
	}
	
	// Sponge prevention check
	public boolean SpongeCheck(Block b) {
		   // Looks three blocks below b at thirteen spots: straight down and one to three blocks
		   // away along x and along z, a plus shape. For b at (10,64,5) that is (7..13,61,5) and
		   // (10,61,2..8); the first sponge found returns true.
		   if (b.getLocation().add(0, -3, 0).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(3, -3, 0).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(-3, -3, 0).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(2, -3, 0).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(-2, -3, 0).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(1, -3, 0).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(-1, -3, 0).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(0, -3, 3).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(0, -3, -3).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(0, -3, 2).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(0, -3, -2).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(0, -3, 1).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   if (b.getLocation().add(0, -3, -1).getBlock().getType() == Material.SPONGE) {
			   return true;
		   }
		   // No sponge in any of the thirteen spots, so the column may keep growing.
		   return false;
	  }
	
	// COBBLESTONE
	@EventHandler
	public void onLavaEmpty(PlayerBucketEmptyEvent event) {
		// Variables
		final Player p = event.getPlayer();
		
		// Check lava empty
		if (event.getBucket() == Material.LAVA_BUCKET) {
			// Player not sneaking and has permission
			if (p.isSneaking() == false && p.hasPermission("dg.cobble") == true) {
				// Variables
				final Block block = event.getBlockClicked().getRelative(event.getBlockFace());
				// The falling column starts one block under the lava; the lava's own block is set
				// by the one-shot task on the next tick, which runs after the event has finished
				// and so overwrites the lava the bucket placed.
				final Block beneath = block.getRelative(BlockFace.DOWN);
				
				// Faster cobble placement
			    getServer().getScheduler().runTask(this, () -> block.setType(Material.COBBLESTONE));
				
			    // === Create runnable ===
				new BukkitRunnable() {
					// Variables
					private Block lastBlock;
					// counter only tells the first run apart, when lastBlock is seeded with
					// beneath; it is raised after each block placed.
					int counter = 0;
					
					// Runs every 30 ticks, the first time after 30: with beneath at y=64 it fills
					// y=64 at tick 30, y=63 at tick 60 and so on.
					@Override
					public void run() {
						// Get air block
						if(counter == 0) {lastBlock = beneath;}
						
						// Naturally cobble
						if (lastBlock.getLocation().getBlock().getType() != Material.AIR || lastBlock.getLocation().getY() < 0) {
	                        // Stops at the first non-air block, or once the column has passed
	                        // below y=0; y=0 itself is still filled.
	                        cancel();
	                        return;
	                    }
						
						// Sponge prevention check
						if (SpongeCheck(lastBlock)) {
							// A sponge in the plus shape three below the current block stops the
							// column before this block is filled.
							cancel();
							return;
						}
						
						// Cobble what is below last block
						lastBlock.setType(Material.COBBLESTONE);
						lastBlock.getLocation().getWorld().playSound(lastBlock.getLocation(), Sound.FIZZ, 1, 1);
						// Steps one block down for the next run; the air and height checks above
						// then guard this new block.
						lastBlock = lastBlock.getLocation().add(0, -1, 0).getBlock();
						++counter;
					}
				// Run functions
				}.runTaskTimer(this, 30, 30);
			} else {return;}
		} else {return;}	
	}
	
	// OBSIDIAN
	@EventHandler
	public void onWaterEmpty(PlayerBucketEmptyEvent event) {
		// Variables
		final Player p = event.getPlayer();
		
		// Check water empty
		if (event.getBucket() == Material.WATER_BUCKET) {
			// Player sneaking and has permission
			if (p.isSneaking() == true && p.hasPermission("dg.obsidian") == true) {
				// Variables
				final Block block = event.getBlockClicked().getRelative(event.getBlockFace());
				// Same flow as the lava handler, but the player must be sneaking and the column is
				// obsidian.
				final Block beneath = block.getRelative(BlockFace.DOWN);
				
				// Faster obsidian placement
				getServer().getScheduler().runTask(this, () -> block.setType(Material.OBSIDIAN));
				
				// === Create runnable ===
				new BukkitRunnable() {
					// Variables
					private Block lastBlock;
					int counter = 0;
					
					@Override
					public void run() {
						// Get air block
						if(counter == 0) {lastBlock = beneath;}
						
						// Naturally obsidianify
						if (lastBlock.getLocation().getBlock().getType() != Material.AIR || lastBlock.getLocation().getY() < 0) {
	                        // Same stop rules as the cobblestone column: non-air, below y=0, or a
	                        // sponge found by SpongeCheck.
	                        cancel();
	                        return;
	                    }
						
						// Sponge prevention check
						if (SpongeCheck(lastBlock)) {
							cancel();
							return;
						}
						
						// Obsidianify what is below last block
						lastBlock.setType(Material.OBSIDIAN);
						lastBlock.getLocation().getWorld().playSound(lastBlock.getLocation(), Sound.FIZZ, 1, 1);
						lastBlock = lastBlock.getLocation().add(0, -1, 0).getBlock();
						++counter;
					}
				// Run functions
				}.runTaskTimer(this, 30, 30);	
			} else {return;}
		} else {return;} 	
	}
	
	// SAND
	@EventHandler
	public void onMilkBucketUse(PlayerInteractEvent event) {
		// Variables
		final Player p = event.getPlayer();
		
		// Check milk bucket use
		if (event.getAction() == Action.LEFT_CLICK_BLOCK && p.getItemInHand().getType() == Material.MILK_BUCKET) {
			// Player has permission
			if (p.hasPermission("dg.sand") == true) {
				// Variables
				final Block block = event.getClickedBlock().getRelative(event.getBlockFace());
				// The sand column starts one block above the block placed against the clicked face
				// and grows upward; it has no sponge check.
				final Block above = block.getRelative(BlockFace.UP);
				
				// Faster sand placement
				getServer().getScheduler().runTask(this, () -> block.setType(Material.SAND));
				
				// === Create runnable ===
				new BukkitRunnable() {
					// Variables
					private Block lastBlock;
					int counter = 0;
					
					@Override
					public void run() {
						// Get air block
						if(counter == 0) {lastBlock = above;}
						
						// Naturally sandify and prevent build height error
						if (lastBlock.getLocation().getBlock().getType() != Material.AIR || lastBlock.getLocation().getY() >= 255) {
	                        // Stops at non-air or at y=255, so the highest sand the column places
	                        // is at y=254.
	                        cancel();
	                        return;
	                    }
						
						// Sandify what is above last block
						lastBlock.setType(Material.SAND);
						lastBlock.getLocation().getWorld().playSound(lastBlock.getLocation(), Sound.FIZZ, 1, 1);
						// Steps one block up for the next run.
						lastBlock = lastBlock.getLocation().add(0, 1, 0).getBlock();
						++counter;
					}
				// Run functions
				}.runTaskTimer(this, 30, 30);	
			} else {return;}
		} else {return;} 	
	}
}
