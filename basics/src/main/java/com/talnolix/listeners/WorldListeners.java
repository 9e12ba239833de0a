package com.talnolix.listeners;

import com.talnolix.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

/**
 * Applies the World settings: weather changes, building outside build mode and achievements.
 */
public class WorldListeners implements Listener {

	/**
	 * When weatherchange is off, every weather change in every world is cancelled.
	 */
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {
		if(!Main.instance.weatherchange) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		// Build mode is what /build toggles; without the setting everyone may build.
		if(Main.instance.buildwithpermission && !Main.instance.build.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	/**
	 * Placing follows the same rule as breaking, so build mode covers both.
	 */
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(Main.instance.buildwithpermission && !Main.instance.build.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	/**
	 * When the achievements setting is off, every award is cancelled.
	 */
	@EventHandler
	public void onAchievement(PlayerAchievementAwardedEvent e) {
		if(!Main.instance.achievements) {
			e.setCancelled(true);
		}
	}
}
