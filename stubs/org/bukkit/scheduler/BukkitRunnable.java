// Stand-in for the Bukkit API
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * No already-scheduled check, unlike Bukkit.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) { plugin.getServer().getScheduler().runTaskTimer(plugin, this, delay, period); }
	public void cancel() { Bukkit.getServer().getScheduler().cancel(this); }
}
