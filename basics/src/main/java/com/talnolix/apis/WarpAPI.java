package com.talnolix.apis;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps warps in a SQLite database in the plugin's data folder. Every call opens its own
 * connection, so each WarpAPI on the same file sees the warps that another one saved.
 */
public class WarpAPI {
	
	private final String url;
	
	public WarpAPI(String file, JavaPlugin plugin) {
		// SQLite creates a missing file but not missing folders, so the data folder must exist
		// first.
		plugin.getDataFolder().mkdirs();
		url = "jdbc:sqlite:" + new File(plugin.getDataFolder(), file).getAbsolutePath();
		// IF NOT EXISTS lets several instances open the same file without the table creation
		// failing the second time.
		update("CREATE TABLE IF NOT EXISTS warps (name TEXT PRIMARY KEY, world TEXT, x DOUBLE, y DOUBLE, z DOUBLE, yaw FLOAT, pitch FLOAT)");
	}
	
	/**
	 * Returns 1 and saves nothing when a warp of that name exists; otherwise saves it and returns 0.
	 */
	public int addWarp(String name, Location loc) {
		// name is the primary key, so inserting an existing name would fail; this check answers 1
		// first.
		if (getWarp(name) != null) {
			return 1;
		}
		update("INSERT INTO warps (name, world, x, y, z, yaw, pitch) VALUES (?, ?, ?, ?, ?, ?, ?)", name, loc.getWorld().getName(), loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		return 0;
	}
	
	/**
	 * Returns null when no warp has that name.
	 */
	public Location getWarp(String name) {
		try (Connection con = DriverManager.getConnection(url); PreparedStatement st = con.prepareStatement("SELECT world, x, y, z, yaw, pitch FROM warps WHERE name = ?")) {
			st.setString(1, name);
			ResultSet rs = st.executeQuery();
			if (rs.next()) {
				// Bukkit.getWorld returns null for a world that is not loaded, leaving the
				// Location without one.
				return new Location(Bukkit.getWorld(rs.getString("world")), rs.getDouble("x"), rs.getDouble("y"), rs.getDouble("z"), rs.getFloat("yaw"), rs.getFloat("pitch"));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public void removeWarp(String name) {
		update("DELETE FROM warps WHERE name = ?", name);
	}
	
	public List<String> getWarpList() {
		List<String> names = new ArrayList<>();
		try (Connection con = DriverManager.getConnection(url); PreparedStatement st = con.prepareStatement("SELECT name FROM warps ORDER BY name")) {
			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				names.add(rs.getString("name"));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return names;
	}
	
	private void update(String sql, Object... values) {
		try (Connection con = DriverManager.getConnection(url); PreparedStatement st = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters count from 1, so values must follow the order of the ? marks.
				st.setObject(i + 1, values[i]);
			}
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
}
