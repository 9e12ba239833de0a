// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.scheduler;

/**
 * A task waiting in the scheduler.
 */
public interface BukkitTask {
}
