// Stand-in for the Bukkit server API: our own code, holding only what Basics and bStats call.
package org.bukkit.event;

public interface Listener {
}
