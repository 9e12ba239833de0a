// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.event;

/**
 * An event that a listener can stop: the server then does not carry it out.
 */
public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
