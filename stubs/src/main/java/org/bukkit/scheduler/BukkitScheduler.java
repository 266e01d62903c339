// Stand-in for the game server's API; not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs repeating tasks on the server's ticks. */
public class BukkitScheduler {

	private final List<long[]> times = new ArrayList<>(); // per task: next tick, period
	private final List<Runnable> tasks = new ArrayList<>();
	private long tick;

	/** The task runs first delay ticks from now, then every period ticks; returns its id. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] { tick + delay, period });
		tasks.add(task);
		return tasks.size();
	}

	public void tick() {
		tick++;
		for (int i = 0; i < tasks.size(); i++) {
			long[] t = times.get(i);
			if (tick >= t[0]) {
				t[0] += t[1];
				tasks.get(i).run();
			}
		}
	}
}
