// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	BukkitTask runTask(Plugin plugin, Runnable task);

	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

	int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delay);

	void cancelTasks(Plugin plugin);
}
