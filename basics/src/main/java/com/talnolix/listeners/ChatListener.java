/*
 * Rewrites or blocks public chat according to the settings held on Main.instance and each player's
 * mute and color state. When chatBool is true, every message that is let through is cancelled and
 * sent again with Bukkit.broadcastMessage using the chat format. That format has %player% and
 * %message% filled in, and players with a color permission get their stored ChatColorAPI code in
 * front of the message. When chatBool is false, messages that are let through are left to the
 * server's normal chat handling. In both modes a personal mute is checked before the global mute
 * from MuteAPI, and players without a bypass permission are told why their message was not shown.
 */
package com.talnolix.listeners;

import com.talnolix.apis.ChatColorAPI;
import com.talnolix.apis.MuteAPI;
import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener 
{
	
	/**
	 * Checks run in a fixed order: the staffchat "#" case, then the format mode, then personal
	 * mute, global mute and finally the color permission; the first that applies decides the
	 * outcome.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		
		// Players on the staffchat list who start a message with "#" have it removed from public
		// chat; this handler does nothing further with it, so the mute and format checks below are
		// skipped for it.
		if(Main.instance.staffchat.contains(p) && e.getMessage().startsWith("#")) {
			e.setCancelled(true);
			return;
		}
		
		// Custom format mode. Example with a chat format of "&7%player%: %message%", display name
		// Steve, message "hi" and stored color "c": the message part becomes "§chi", the line
		// becomes "&7Steve: §chi", and the final "&" to "§" pass yields "§7Steve: §chi".
		if(Main.instance.chatBool == true){
			// A personal mute takes precedence over the global mute: a muted player gets the
			// personal notice even while global mute is on.
			if(MuteAPI.getIfMuted(p) == true){
				// Either permission lets a muted player chat as if unmuted; basics.* also grants
				// the color handling below.
				if(p.hasPermission("basics.mutebypass") | p.hasPermission("basics.*")){
					if(p.hasPermission("basics.colorchat") || p.hasPermission("basics.*")){
						// Cancelling stops the server's own delivery, so the broadcast below is
						// the only copy players see.
						e.setCancelled(true);
						
						if(ChatColorAPI.getColor(p) == null){
							// With no stored color the format and message go out as they are, but
							// the "&" conversion runs over the whole line, so "&" codes typed by
							// the player are also turned into colors.
							Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", e.getMessage()).replaceAll("&", "§"));
						}else{
							// The code is put in front of the message before the "&" conversion. A
							// stored code other than these eight broadcasts nothing, and the event
							// stays cancelled.
							if("c".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§c" + e.getMessage()).replaceAll("&", "§"));
							} else if("4".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§4" + e.getMessage()).replaceAll("&", "§"));
							} else if("b".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§b" + e.getMessage()).replaceAll("&", "§"));
							} else if("9".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§9" + e.getMessage()).replaceAll("&", "§"));
							} else if("a".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§a" + e.getMessage()).replaceAll("&", "§"));
							} else if("2".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§2" + e.getMessage()).replaceAll("&", "§"));
							} else if("e".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§e" + e.getMessage()).replaceAll("&", "§"));
							} else if("6".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§6" + e.getMessage()).replaceAll("&", "§"));
							}
						}
						
					}else{
						// Without the color permission the line is broadcast without the "&" to
						// "§" pass, so neither the format's "&" codes nor any the player types are
						// converted, and no stored color is applied.
						e.setCancelled(true);
						Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", e.getMessage()));
					}
				}else{
					e.setCancelled(true);
					// Blank lines frame the notice in the muted player's chat; nothing is
					// broadcast to others.
					p.sendMessage("");
					p.sendMessage(Main.instance.pr + " §cYou have been §6muted§c.");
					p.sendMessage(Main.instance.pr + " §7Messages that you type are not displayed in chat.");
					p.sendMessage("");
				}
			}else if(MuteAPI.getIfGlobalMute() == true){
				if(p.hasPermission("basics.mutebypass") | p.hasPermission("basics.*")){
					if(p.hasPermission("basics.colorchat") || p.hasPermission("basics.*")){
						e.setCancelled(true);
						
						if(ChatColorAPI.getColor(p) == null){
							Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", e.getMessage()).replaceAll("&", "§"));
						}else{
							if("c".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§c" + e.getMessage()).replaceAll("&", "§"));
							} else if("4".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§4" + e.getMessage()).replaceAll("&", "§"));
							} else if("b".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§b" + e.getMessage()).replaceAll("&", "§"));
							} else if("9".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§9" + e.getMessage()).replaceAll("&", "§"));
							} else if("a".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§a" + e.getMessage()).replaceAll("&", "§"));
							} else if("2".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§2" + e.getMessage()).replaceAll("&", "§"));
							} else if("e".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§e" + e.getMessage()).replaceAll("&", "§"));
							} else if("6".equals(ChatColorAPI.getColor(p))){
								Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§6" + e.getMessage()).replaceAll("&", "§"));
							}
						}
						
					}else{
						e.setCancelled(true);
						Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", e.getMessage()));
					}
				}else{
					e.setCancelled(true);
					p.sendMessage("");
					p.sendMessage(Main.instance.pr + " §7Global mute is §6active§7.");
					p.sendMessage(Main.instance.pr + " §7Messages that you type are not displayed in chat.");
					p.sendMessage("");
				}
			}else if(MuteAPI.getIfGlobalMute() == false){
				if(p.hasPermission("basics.colorchat") || p.hasPermission("basics.*")){
					e.setCancelled(true);
					
					if(ChatColorAPI.getColor(p) == null){
						Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", e.getMessage()).replaceAll("&", "§"));
					}else{
						if("c".equals(ChatColorAPI.getColor(p))){
							Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§c" + e.getMessage()).replaceAll("&", "§"));
						} else if("4".equals(ChatColorAPI.getColor(p))){
							Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§4" + e.getMessage()).replaceAll("&", "§"));
						} else if("b".equals(ChatColorAPI.getColor(p))){
							Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§b" + e.getMessage()).replaceAll("&", "§"));
						} else if("9".equals(ChatColorAPI.getColor(p))){
							Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§9" + e.getMessage()).replaceAll("&", "§"));
						} else if("a".equals(ChatColorAPI.getColor(p))){
							Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§a" + e.getMessage()).replaceAll("&", "§"));
						} else if("2".equals(ChatColorAPI.getColor(p))){
							Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§2" + e.getMessage()).replaceAll("&", "§"));
						} else if("e".equals(ChatColorAPI.getColor(p))){
							Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§e" + e.getMessage()).replaceAll("&", "§"));
						} else if("6".equals(ChatColorAPI.getColor(p))){
							Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", "§6" + e.getMessage()).replaceAll("&", "§"));
						}
					}
					
				}else{
					e.setCancelled(true);
					Bukkit.broadcastMessage(Main.instance.chat.replaceAll("%player%", p.getDisplayName()).replace("%message%", e.getMessage()));
				}
				
			}
		}else if(Main.instance.chatBool == false){
			if(MuteAPI.getIfMuted(p) == true){
				if(p.hasPermission("basics.mutebypass") | p.hasPermission("basics.*")){
					if(p.hasPermission("basics.colorchat") || p.hasPermission("basics.*")){
						e.setCancelled(false);
					}else{
						e.setCancelled(false);
					}
				}else{
					// Cancelling here keeps the muted player's message from everyone in this mode
					// as well.
					e.setCancelled(true);
					p.sendMessage("");
					p.sendMessage(Main.instance.pr + " §cYou have been §6muted§c.");
					p.sendMessage(Main.instance.pr + " §7Messages that you type are not displayed in chat.");
					p.sendMessage("");
				}
			}else if(MuteAPI.getIfGlobalMute() == true){
				if(p.hasPermission("basics.mutebypass") | p.hasPermission("basics.*")){
					if(p.hasPermission("basics.colorchat") || p.hasPermission("basics.*")){
						e.setCancelled(false);
					}else{
						e.setCancelled(false);
					}
				}else{
					e.setCancelled(true);
					p.sendMessage("");
					p.sendMessage(Main.instance.pr + " §7Global mute is §6active§7.");
					p.sendMessage(Main.instance.pr + " §7Messages that you type are not displayed in chat.");
					p.sendMessage("");
				}
			}else if(MuteAPI.getIfGlobalMute() == false){
				if(p.hasPermission("basics.colorchat") || p.hasPermission("basics.*")){
					e.setCancelled(false);
				}else{
					e.setCancelled(false);
				}
				
			}
		}
	}
}
