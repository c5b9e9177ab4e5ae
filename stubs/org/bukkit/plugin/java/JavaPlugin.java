// Stand-in for the Bukkit API
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private Logger logger;

	public void init(PluginDescriptionFile description) {
		this.description = description;
		// Plain Logger, without the name prefix Bukkit's PluginLogger adds to messages.
		logger = Logger.getLogger(description.getName());
	}

	public void onEnable() {}
	public void onDisable() {}
	public PluginDescriptionFile getDescription() { return description; }
	public Logger getLogger() { return logger; }
	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return getServer().getPluginCommand(name); }
}
