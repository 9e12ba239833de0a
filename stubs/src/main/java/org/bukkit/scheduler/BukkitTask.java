// Stand-in for the Bukkit server API: our own code, holding only what Basics and bStats call.
package org.bukkit.scheduler;

/**
 * A task waiting in the scheduler.
 */
public interface BukkitTask {
}
