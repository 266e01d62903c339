// Stand-in for the game server's API; not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs repeating tasks on the server's ticks. */
public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<>();
	private long tick;

	/** The task runs first delay ticks from now, then every period ticks; returns its id. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long first = tick + delay;
		tasks.add(() -> {
			if (tick >= first && (tick - first) % period == 0) {
				task.run();
			}
		});
		return tasks.size();
	}

	public void tick() {
		tick++;
		for (Runnable task : tasks) {
			task.run();
		}
	}
}
