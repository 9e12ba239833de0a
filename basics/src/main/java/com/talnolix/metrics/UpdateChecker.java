package com.talnolix.metrics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the address in General.UpdateCheckURL for the latest version, answered as plain text like
 * SpigotMC's legacy update endpoint does, and compares it with the version in plugin.yml.
 */
public class UpdateChecker
{
	
	private final JavaPlugin plugin;
	
	public UpdateChecker(JavaPlugin plugin)
	{
		this.plugin = plugin;
	}
	
	public void checkForUpdate()
	{
		// A null or blank address skips the check and only logs it.
		String address = plugin.getConfig().getString("General.UpdateCheckURL");
		if (address == null || address.trim().isEmpty())
		{
			System.out.println("[Basics] No update address is set (General.UpdateCheckURL), so no update check was made.");
			return;
		}
		String current = plugin.getDescription().getVersion();
		try
		{
			// Short timeouts, so that an address that does not answer does not hold up enabling.
			URLConnection connection = new URL(address.trim()).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			String latest;
			// Only the first line of the answer counts, and it is trimmed before use.
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)))
			{
				latest = reader.readLine();
			}
			if (latest == null || latest.trim().isEmpty())
			{
				// An empty answer goes through the same failure message as a network error.
				throw new IOException("the answer holds no version");
			}
			// This compares exact strings. Any other answer, an older version included, is
			// reported as newer.
			if (latest.trim().equals(current))
			{
				System.out.println("[Basics] Basics is up to date (version " + current + ").");
			}
			else
			{
				System.out.println("[Basics] A newer version of Basics is available: " + latest.trim() + " (installed: " + current + ").");
			}
		}
		catch (IOException e)
		{
			System.out.println("[Basics] The update check failed: " + e);
		}
	}
	
}
