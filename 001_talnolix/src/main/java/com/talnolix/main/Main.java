package com.talnolix.main;

import com.talnolix.cmds.CMD_ads;
import com.talnolix.cmds.CMD_broadcast;
import com.talnolix.cmds.CMD_build;
import com.talnolix.cmds.CMD_cc;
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
import com.talnolix.cmds.CMD_setwarp;
import com.talnolix.cmds.CMD_speed;
import com.talnolix.cmds.CMD_staffchat;
import com.talnolix.cmds.CMD_time;
import com.talnolix.cmds.CMD_tp;
import com.talnolix.cmds.CMD_tpall;
import com.talnolix.cmds.CMD_unmute;
import com.talnolix.cmds.CMD_warp;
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
import com.talnolix.metrics.Metrics;
import com.talnolix.metrics.UpdateChecker;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point that also holds all shared state; other classes reach it through the static
 * instance.
 */
public class Main extends JavaPlugin {

    /**
     * Set at the start of onEnable; anything reading it before then sees null.
     */
    public static Main instance;
    public String pr, nop, unknown, ts, website, shop, JoinPublicMsg, JoinPrivateMsg, JoinStaffMsg, QuitPublicMsg, QuitStaffMsg, chat, motd1, motd2, header, footer, maintenanceMsg, maintenanceMotd1, maintenanceMotd2, staffchatpr, staffchatformat;
    public Boolean JoinPublicBool, JoinPrivateBool, StaffJoinBool, StaffQuitBool, QuitPublicBool, weatherchange, chatBool, tablistBool, maintenanceBool, buildwithpermission, achievements;
    /**
     * These lists hold Player objects and are public, so other classes read and change them
     * directly.
     */
    public ArrayList<Player> fly = new ArrayList<>();
    public ArrayList<Player> build = new ArrayList<>();
    public ArrayList<Player> gbmute = new ArrayList<>();
    public ArrayList<Player> staffchat = new ArrayList<>();

    @Override
    public void onEnable() {
        System.out.println("--------------------");
        System.out.println("[Basics] Initializing plugin...");
        // Must come before loadListeners, which passes instance to registerEvents, and before
        // loadVariables, which reads the config through getInstance().
        instance = this;
        System.out.println("[Basics] Loading commands...");
        loadCommands();
        System.out.println("[Basics] Loading components...");
        loadListeners();
        // Copies defaults into the live config and writes them to disk, so loadVariables finds
        // every key it reads.
        getConfig().options().copyDefaults(true);
        saveConfig();
        // Runs after the listeners are registered, so events arriving before this line see null
        // message and flag fields.
        loadVariables();
        System.out.println("[Basics] Checking for updates...");
        System.out.println("[Basics] Successfully activated!");
        System.out.println(" ");
        System.out.println("[Basics] Plugin status:");
        getServer().getConsoleSender().sendMessage("[Basics]" + ChatColor.GREEN + " Enabled");
        System.out.println("--------------------");
        int pluginId = 7461;
        new Metrics(this, pluginId);
        // Runs last, after all fields are populated.
        new UpdateChecker(this).checkForUpdate();
    }

    /**
     * Reads every config value into fields, turning "&" into the "§" colour marker; for example
     * "&aHi" becomes "§aHi". It can be called again to reload. A missing string key makes
     * getString return null, and the replaceAll call then throws.
     */
    public void loadVariables() {
        pr = getInstance().getConfig().getString("General.Prefix").replaceAll("&", "§");
        // Messages built this way carry the prefix plus a space in front, for example prefix "[S]"
        // and text "No" give "[S] No".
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
        // getBoolean yields false for a missing key, so maintenance mode is off unless it is set.
        maintenanceBool = getInstance().getConfig().getBoolean("Maintenance.enabled");
        maintenanceMsg = getInstance().getConfig().getString("Maintenance.Message").replaceAll("&", "§");
        maintenanceMotd1 = getInstance().getConfig().getString("Maintenance.MOTD.line1").replaceAll("&", "§");
        maintenanceMotd2 = getInstance().getConfig().getString("Maintenance.MOTD.line2").replaceAll("&", "§");
        staffchatpr = getInstance().getConfig().getString("StaffChat.Prefix").replaceAll("&", "§");
        // The staff chat format gets the staff prefix in front; StaffChatListener later fills in
        // %player% and %message%.
        staffchatformat = staffchatpr + " " + getInstance().getConfig().getString("StaffChat.Format").replaceAll("&", "§");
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
     * Returns the same object as the instance field, and is null until onEnable has run.
     */
    public static Main getInstance() {
        return instance;
    }

    /**
     * Every name here must be declared in the plugin's command list, or getCommand returns null
     * and enabling fails with an exception.
     */
    public void loadCommands() {
        getCommand("weather").setExecutor(new CMD_weather());
        getCommand("chatclear").setExecutor(new CMD_cc());
        // ts, website and shop share the ads executor but each has its own instance.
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
    }

    /**
     * Registers each listener once; registering one twice would make it handle every event twice.
     */
    public void loadListeners() {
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

    @Override
    public void onDisable() {
        System.out.println("--------------------");
        System.out.println("[Basics] Deactivating plugin...");
        System.out.println("[Basics] Saving instances...");
        System.out.println(" ");
        System.out.println("[Basics] Plugin status:");
        getServer().getConsoleSender().sendMessage("[Basics]" + ChatColor.RED + " Disabled");
        System.out.println("--------------------");
    }
}
