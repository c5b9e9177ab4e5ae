// Stand-in for the Bukkit API: a clock of ticks that runs due tasks
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	// Each task's next tick and period (0: once)
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long now;

	public void runTask(JavaPlugin plugin, Runnable task) { runTaskTimer(plugin, task, 1, 0); }
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] {now + delay, period}); }
	public void cancel(Runnable task) { tasks.remove(task); }

	public void tick() {
		now++;
		for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
			long[] due = task.getValue();
			// Exact match: delay 0 never runs; Bukkit runs it next tick.
			if (due[0] != now) continue;
			if (due[1] > 0) due[0] += due[1];
			else cancel(task.getKey());
			task.getKey().run();
		}
	}
}
