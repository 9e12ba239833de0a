// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Runs tasks when the server ticks (20 ticks a second), and it ticks only when told to. Async tasks
 * run on the ticks too. bStats hands tasks in from its own thread, hence the locking.
 */
public class TickScheduler implements BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	@Override
	public synchronized BukkitTask runTask(Plugin plugin, Runnable task) {
		return schedule(plugin, task, 1);
	}

	@Override
	public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay).id;
	}

	/**
	 * Async tasks run on the ticking thread, like sync ones. Bukkit runs them on a separate
	 * thread.
	 */
	@Override
	public synchronized int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay).id;
	}

	@Override
	public synchronized void cancelTasks(Plugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}

	/**
	 * Lets the given number of ticks pass, running each task on its tick; a task that throws is
	 * printed and the others still run.
	 */
	public synchronized void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.dueTick <= currentTick && tasks.remove(task)) {
					try {
						task.runnable.run();
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
			}
		}
	}

	private Task schedule(Plugin plugin, Runnable runnable, long delay) {
		Task task = new Task(++lastId, plugin, runnable, currentTick + Math.max(1, delay));
		tasks.add(task);
		return task;
	}

	private static final class Task implements BukkitTask {

		final int id;
		final Plugin plugin;
		final Runnable runnable;
		final long dueTick;

		Task(int id, Plugin plugin, Runnable runnable, long dueTick) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.dueTick = dueTick;
		}
	}
}
