// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * The world's weather is about to change by itself.
 */
public class WeatherChangeEvent extends Event implements Cancellable {
}
