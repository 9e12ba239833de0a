/*
 * Handles clicks in the chat color menu, which is recognised only by its exact inventory title.
 * Every click inside it is cancelled so items stay put, and the clicked item's display name picks
 * a color code that ChatColorAPI stores for the player. ChatListener later reads that code and
 * puts "§" plus the code in front of the player's messages. The reset item stores null, which
 * ChatListener treats as no color.
 */
package com.talnolix.listeners;

import com.talnolix.apis.ChatColorAPI;
import com.talnolix.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryListener implements Listener 
{
	
	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		
		// Clicks outside of any inventory have no clicked inventory
		if(e.getClickedInventory() == null){
			return;
		}
		
		// The title, color codes included, must match the menu exactly; any other inventory is
		// ignored.
		if(e.getClickedInventory().getTitle().equals("§7Your §6chat color§7:")){
			// Cancelled before the item checks, so even clicks on empty slots in the menu cannot
			// move anything.
			e.setCancelled(true);
			
			// Empty slots and unnamed items are not color choices
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				return;
			}
			
			// Names must match exactly with their color prefix; for the eight color items the
			// stored code is the character after "§" in the name, for example "§cRed" stores "c".
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cRed")){
				
				p.closeInventory();
				p.sendMessage(Main.instance.pr + " §7Your §6chat color §7has been changed to §cRed§7.");
				ChatColorAPI.setColor(p, "c");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§4Dark Red")){
				
				p.closeInventory();
				p.sendMessage(Main.instance.pr + " §7Your §6chat color §7has been changed to §4Dark Red§7.");
				ChatColorAPI.setColor(p, "4");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§bLight Blue")){
				
				p.closeInventory();
				p.sendMessage(Main.instance.pr + " §7Your §6chat color §7has been changed to §bLight Blue§7.");
				ChatColorAPI.setColor(p, "b");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§9Blue")){
				
				p.closeInventory();
				p.sendMessage(Main.instance.pr + " §7Your §6chat color §7has been changed to §9Blue§7.");
				ChatColorAPI.setColor(p, "9");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aLight Green")){
				
				p.closeInventory();
				p.sendMessage(Main.instance.pr + " §7Your §6chat color §7has been changed to §aLight Green§7.");
				ChatColorAPI.setColor(p, "a");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§2Green")){
				
				p.closeInventory();
				p.sendMessage(Main.instance.pr + " §7Your §6chat color §7has been changed to §2Green§7.");
				ChatColorAPI.setColor(p, "2");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§eLight Yellow")){
				
				p.closeInventory();
				p.sendMessage(Main.instance.pr + " §7Your §6chat color §7has been changed to §eLight Yellow§7.");
				ChatColorAPI.setColor(p, "e");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Yellow")){
				
				p.closeInventory();
				p.sendMessage(Main.instance.pr + " §7Your §6chat color §7has been changed to §6Yellow§7.");
				ChatColorAPI.setColor(p, "6");
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Reset your color")){
				
				p.closeInventory();
				p.sendMessage(Main.instance.pr + " §7Your §6chat color §7has been changed to standard.");
				ChatColorAPI.setColor(p, null);
				
			}else{
				
				p.closeInventory();
				p.sendMessage("§cAn error has occurred. Please try to delete the Basics folder and stop and restart the server. If the problem still exists, please contact the developer via spigotmc.org.");
				
			}
		}
		
	}
}
