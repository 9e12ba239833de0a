// Stand-in for the Bukkit server API: our own code, holding only what Basics and bStats call.
package org.bukkit;

public enum Material {
	CLAY_BALL, GLOWSTONE_DUST, BARRIER
}
