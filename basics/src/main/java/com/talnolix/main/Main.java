/*
 * Plugin entry point that publishes itself through the static instance field and exposes
 * configuration-derived text, flags and shared player lists as public fields that command
 * executors and listeners read when invoked. onEnable assigns instance, binds every command and
 * registers every listener, merges default config values and saves them, then calls loadVariables
 * to fill the fields, and finally starts bStats metrics and the update check. Because executors
 * are created before loadVariables runs, they must read these fields at call time rather than copy
 * them in their constructors.
 */
package com.talnolix.main;

import com.talnolix.cmds.CMD_ads;
import com.talnolix.cmds.CMD_ban;
import com.talnolix.cmds.CMD_basics;
import com.talnolix.cmds.CMD_broadcast;
import com.talnolix.cmds.CMD_build;
import com.talnolix.cmds.CMD_cc;
import com.talnolix.cmds.CMD_check;
import com.talnolix.cmds.CMD_color;
import com.talnolix.cmds.CMD_delwarp;
import com.talnolix.cmds.CMD_deop;
import com.talnolix.cmds.CMD_fly;
import com.talnolix.cmds.CMD_gamemode;
import com.talnolix.cmds.CMD_globalmute;
import com.talnolix.cmds.CMD_heal;
import com.talnolix.cmds.CMD_kick;
import com.talnolix.cmds.CMD_kickall;
import com.talnolix.cmds.CMD_maintenance;
import com.talnolix.cmds.CMD_msg;
import com.talnolix.cmds.CMD_mute;
import com.talnolix.cmds.CMD_online;
import com.talnolix.cmds.CMD_op;
import com.talnolix.cmds.CMD_rl;
import com.talnolix.cmds.CMD_setwarp;
import com.talnolix.cmds.CMD_speed;
import com.talnolix.cmds.CMD_staffchat;
import com.talnolix.cmds.CMD_time;
import com.talnolix.cmds.CMD_tp;
import com.talnolix.cmds.CMD_tpall;
import com.talnolix.cmds.CMD_unban;
import com.talnolix.cmds.CMD_unmute;
import com.talnolix.cmds.CMD_uuid;
import com.talnolix.cmds.CMD_warn;
import com.talnolix.cmds.CMD_warns;
import com.talnolix.cmds.CMD_warp;
import com.talnolix.cmds.CMD_warps;
import com.talnolix.cmds.CMD_weather;
import com.talnolix.listeners.ChatListener;
import com.talnolix.listeners.CommandsListener;
import com.talnolix.listeners.InventoryListener;
import com.talnolix.listeners.JoinQuitListener;
import com.talnolix.listeners.LoginListener;
import com.talnolix.listeners.MotdListener;
import com.talnolix.listeners.StaffChatListener;
import com.talnolix.listeners.UnknownCommandListener;
import com.talnolix.listeners.WorldListeners;
import org.bstats.bukkit.Metrics;
import com.talnolix.metrics.UpdateChecker;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	
	/**
	 * Set to this plugin in onEnable and read everywhere as Main.instance. It stays null until
	 * then, so nothing may use it during class loading.
	 */
	public static Main instance;
	/**
	 * Chat prefix with & colour codes already turned into §. nop, unknown, ts, website and shop
	 * are each built as this prefix plus a space plus their own text.
	 */
	public String pr;
	public String nop;
	public String unknown;
	public String ts;
	public String website;
	public String shop;
	public String JoinPublicMsg;
	public String JoinPrivateMsg;
	public String JoinStaffMsg;
	public String QuitPublicMsg;
	public String QuitStaffMsg;
	public String chat;
	public String motd1;
	public String motd2;
	public String header;
	public String footer;
	public String maintenanceMsg;
	public String maintenanceMotd1;
	public String maintenanceMotd2;
	public String staffchatpr;
	public String staffchatformat;
	/**
	 * Kick text for banned players; LoginListener replaces %newline% and %reason% in it.
	 */
	public String bannedmsg;
	/**
	 * These boxed Booleans stay null until loadVariables runs, so unboxing one earlier, for
	 * example in an if condition, throws NullPointerException.
	 */
	public Boolean JoinPublicBool;
	public Boolean JoinPrivateBool;
	public Boolean StaffJoinBool;
	public Boolean StaffQuitBool;
	public Boolean QuitPublicBool;
	public Boolean weatherchange;
	public Boolean chatBool;
	public Boolean tablistBool;
	public Boolean maintenanceBool;
	public Boolean buildwithpermission;
	public Boolean achievements;
	/**
	 * Warn total treated as the ban threshold. It is shown after the slash in /warns and inside
	 * the warn-limit kick reason.
	 */
	public Integer warnsuntilban;
	/**
	 * Shared mutable lists of Player objects. loadVariables never touches them, so re-reading the
	 * config keeps their contents, and onDisable does not write them anywhere.
	 */
	public ArrayList<Player> fly = new ArrayList<>();
	public ArrayList<Player> build = new ArrayList<>();
	public ArrayList<Player> gbmute = new ArrayList<>();
	public ArrayList<Player> staffchat = new ArrayList<>();
	public ArrayList<Player> confirmunbanplayer = new ArrayList<>();
	public ArrayList<String> confirmunbantarget = new ArrayList<>();
	
	public void onEnable()
	{
		System.out.println("--------------------");
		System.out.println("[Basics] Initializing plugin...");
		// This must precede loadCommands, because executors such as CMD_warps build a WarpAPI from
		// Main.instance in a field initializer and would otherwise receive null.
		instance = this;
		System.out.println("[Basics] Loading commands...");
		loadCommands();
		System.out.println("[Basics] Loading components...");
		loadListeners();
		// copyDefaults(true) fills keys missing from config.yml with the bundled defaults and
		// keeps values already set, and saveConfig writes the result out, so loadVariables finds
		// the keys it reads.
		getConfig().options().copyDefaults(true);
		saveConfig();
		loadVariables();
		System.out.println("[Basics] Checking for updates...");
		System.out.println("[Basics] Successfully activated!");
		System.out.println(" ");
		System.out.println("[Basics] Plugin status:");
		getServer().getConsoleSender().sendMessage("[Basics]" + ChatColor.GREEN +" Enabled");
		System.out.println("--------------------");
		
		// Identifier handed to the bStats Metrics constructor so the collected statistics are
		// filed under this plugin.
		int pluginId = 7461;
        new Metrics(this, pluginId);
        
        new UpdateChecker(this).checkForUpdate();
	}
	
	/**
	 * Reads each config key into its field, overwriting every field it sets, so calling it again
	 * re-reads them all. Colour codes are converted with replaceAll("&", "§"); & is not a regex
	 * metacharacter, so "&6Hi" becomes "§6Hi". getString returns null for an absent key with no
	 * default, and the chained replaceAll would then throw, stopping the load partway.
	 */
	public void loadVariables() {
		pr = getInstance().getConfig().getString("General.Prefix").replaceAll("&", "§");
		// This depends on pr being read first; the order of these assignments matters for every
		// field built from pr or staffchatpr.
		nop = pr + " " + getInstance().getConfig().getString("General.NoPermission").replaceAll("&", "§");
		unknown = pr + " " + getInstance().getConfig().getString("General.UnknownCommand").replaceAll("&", "§");
		chatBool = getInstance().getConfig().getBoolean("General.Chat.enabled");
		chat = getInstance().getConfig().getString("General.Chat.Format").replaceAll("&", "§");
		ts = pr + " " + getInstance().getConfig().getString("Messages.TS").replaceAll("&", "§");
		website = pr + " " + getInstance().getConfig().getString("Messages.Website").replaceAll("&", "§");
		shop = pr + " " + getInstance().getConfig().getString("Messages.Shop").replaceAll("&", "§");
		motd1 = getInstance().getConfig().getString("General.MOTD.line1").replaceAll("&", "§");
		motd2 = getInstance().getConfig().getString("General.MOTD.line2").replaceAll("&", "§");
		tablistBool = getInstance().getConfig().getBoolean("General.Tablist.enabled");
		header = getInstance().getConfig().getString("General.Tablist.Header").replaceAll("&", "§");
		footer = getInstance().getConfig().getString("General.Tablist.Footer").replaceAll("&", "§");
		maintenanceBool = getInstance().getConfig().getBoolean("Maintenance.enabled");
		maintenanceMsg = getInstance().getConfig().getString("Maintenance.Message").replaceAll("&", "§");
		maintenanceMotd1 = getInstance().getConfig().getString("Maintenance.MOTD.line1").replaceAll("&", "§");
		maintenanceMotd2 = getInstance().getConfig().getString("Maintenance.MOTD.line2").replaceAll("&", "§");
		staffchatpr = getInstance().getConfig().getString("StaffChat.Prefix").replaceAll("&", "§");
		// Built from staffchatpr, so that assignment must stay above this one.
		staffchatformat = staffchatpr + " " + getInstance().getConfig().getString("StaffChat.Format").replaceAll("&", "§");
		warnsuntilban = getInstance().getConfig().getInt("General.BanWarn.HowManyWarnsUntilBan");
		bannedmsg = getInstance().getConfig().getString("General.BanWarn.BanMessage").replaceAll("&", "§");
		JoinPublicBool = getInstance().getConfig().getBoolean("Join.Public.enabled");
		JoinPublicMsg = getInstance().getConfig().getString("Join.Public.Message").replaceAll("&", "§");
		JoinPrivateBool = getInstance().getConfig().getBoolean("Join.Private.enabled");
		JoinPrivateMsg = getInstance().getConfig().getString("Join.Private.Message").replaceAll("&", "§");
		StaffJoinBool = getInstance().getConfig().getBoolean("Join.StaffJoin.enabled");
		JoinStaffMsg = getInstance().getConfig().getString("Join.StaffJoin.Message").replaceAll("&", "§");
		QuitPublicBool = getInstance().getConfig().getBoolean("Quit.Public.enabled");
		QuitPublicMsg = getInstance().getConfig().getString("Quit.Public.Message").replaceAll("&", "§");
		StaffQuitBool = getInstance().getConfig().getBoolean("Quit.StaffQuit.enabled");
		QuitStaffMsg = getInstance().getConfig().getString("Quit.StaffQuit.Message").replaceAll("&", "§");
		weatherchange = getInstance().getConfig().getBoolean("World.WeatherChange");
		buildwithpermission = getInstance().getConfig().getBoolean("World.OnlyPlayersWithPermissionCanBuild");
		achievements = getInstance().getConfig().getBoolean("World.Achievements");
	}
	
	/**
	 * Returns the same object as the field, which is null before onEnable.
	 */
	public static Main getInstance()
	{
		return instance;
	}
	
	/**
	 * Binds each command to a new executor. getCommand returns null for a name plugin.yml does not
	 * declare, and setExecutor on that null would throw, so every name here needs a matching
	 * entry.
	 */
	public void loadCommands()
	{
		getCommand("weather").setExecutor(new CMD_weather());
		getCommand("chatclear").setExecutor(new CMD_cc());
		// ts, website and shop use the same CMD_ads class, but each gets a separate instance.
		getCommand("ts").setExecutor(new CMD_ads());
		getCommand("website").setExecutor(new CMD_ads());
		getCommand("build").setExecutor(new CMD_build());
		getCommand("shop").setExecutor(new CMD_ads());
		getCommand("fly").setExecutor(new CMD_fly());
		getCommand("gamemode").setExecutor(new CMD_gamemode());
		getCommand("time").setExecutor(new CMD_time());
		getCommand("teleport").setExecutor(new CMD_tp());
		getCommand("globalmute").setExecutor(new CMD_globalmute());
		getCommand("mute").setExecutor(new CMD_mute());
		getCommand("unmute").setExecutor(new CMD_unmute());
		getCommand("op").setExecutor(new CMD_op());
		getCommand("deop").setExecutor(new CMD_deop());
		getCommand("online").setExecutor(new CMD_online());
		getCommand("kick").setExecutor(new CMD_kick());
		getCommand("setwarp").setExecutor(new CMD_setwarp());
		getCommand("warp").setExecutor(new CMD_warp());
		getCommand("delwarp").setExecutor(new CMD_delwarp());
		getCommand("speed").setExecutor(new CMD_speed());
		getCommand("heal").setExecutor(new CMD_heal());
		getCommand("msg").setExecutor(new CMD_msg());
		getCommand("broadcast").setExecutor(new CMD_broadcast());
		getCommand("color").setExecutor(new CMD_color());
		getCommand("tpall").setExecutor(new CMD_tpall());
		getCommand("maintenance").setExecutor(new CMD_maintenance());
		getCommand("kickall").setExecutor(new CMD_kickall());
		getCommand("staffchat").setExecutor(new CMD_staffchat());
		getCommand("warps").setExecutor(new CMD_warps());
		getCommand("ban").setExecutor(new CMD_ban());
		getCommand("unban").setExecutor(new CMD_unban());
		getCommand("warn").setExecutor(new CMD_warn());
		getCommand("warns").setExecutor(new CMD_warns());
		getCommand("check").setExecutor(new CMD_check());
		getCommand("uuid").setExecutor(new CMD_uuid());
		getCommand("basics").setExecutor(new CMD_basics());
		getCommand("rl").setExecutor(new CMD_rl());
	}
	
	/**
	 * Registers each listener with instance as the owning plugin, so it must run after instance is
	 * set. The server unregisters them when this plugin is disabled.
	 */
	public void loadListeners()
	{
		Bukkit.getPluginManager().registerEvents(new ChatListener(), instance);
		Bukkit.getPluginManager().registerEvents(new UnknownCommandListener(), instance);
		Bukkit.getPluginManager().registerEvents(new CommandsListener(), instance);
		Bukkit.getPluginManager().registerEvents(new JoinQuitListener(), instance);
		Bukkit.getPluginManager().registerEvents(new WorldListeners(), instance);
		Bukkit.getPluginManager().registerEvents(new MotdListener(), instance);
		Bukkit.getPluginManager().registerEvents(new InventoryListener(), instance);
		Bukkit.getPluginManager().registerEvents(new LoginListener(), instance);
		Bukkit.getPluginManager().registerEvents(new StaffChatListener(), instance);
	}

	/**
	 * Only prints a shutdown banner; nothing in the fields above is written to disk here.
	 */
	public void onDisable()
	{
		System.out.println("--------------------");
		System.out.println("[Basics] Deactivating plugin...");
		System.out.println("[Basics] Saving instances...");
		System.out.println(" ");
		System.out.println("[Basics] Plugin status:");
		getServer().getConsoleSender().sendMessage("[Basics]" + ChatColor.RED +" Disabled");
		System.out.println("--------------------");
	}
	
}
