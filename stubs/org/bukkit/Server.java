// Stand-in for the Bukkit API: loads the plug-in that plugin.yml names
package org.bukkit;

import java.util.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commands = new HashMap<>();

	public Server() {
		// Each new Server replaces the static one, whereas Bukkit.setServer refuses a second
		// server.
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public Command getPluginCommand(String name) { return commands.get(name); }

	public JavaPlugin load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new Command());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version"))));
		return plugin;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// An unknown first word throws a NullPointerException here, where Bukkit returns false;
		// the result is the executor's own, whereas Bukkit reports true for any known command.
		return commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// The example: one player's turn
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.load();
		plugin.onEnable();
		Player player = new Player("Steve", "dg.cobble", "dg.obsidian", "dg.sand");
		server.dispatchCommand(player, "drygen version");
		server.dispatchCommand(message -> System.out.println("[Console] " + message), "drygen version");
		World world = new World();
		Block wall = world.getBlockAt(0, 5, 0);
		wall.setType(Material.STONE);
		world.getBlockAt(1, 0, 0).setType(Material.STONE);
		PluginManager pm = server.getPluginManager();
		pm.callEvent(new PlayerBucketEmptyEvent(player, wall, BlockFace.EAST, Material.LAVA_BUCKET));
		player.setSneaking(true);
		pm.callEvent(new PlayerBucketEmptyEvent(player, wall, BlockFace.WEST, Material.WATER_BUCKET));
		player.setItemInHand(new ItemStack(Material.MILK_BUCKET));
		pm.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, wall, BlockFace.UP));
		for (int tick = 0; tick < 200; tick++) server.getScheduler().tick();
		plugin.onDisable();
	}
}
