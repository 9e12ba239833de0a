/*
 * Shows a player a one-row chest menu of chat colors and marks the color they have now. onCommand
 * accepts only player senders who hold either of two permissions, and opens the menu only when no
 * arguments are given. It reads the player's current code from ChatColorAPI and picks one of nine
 * near-identical branches. Each branch builds the same eight color items plus a reset barrier in a
 * fixed order; the current color is shown as glowstone dust and the rest as clay balls. This class
 * only displays the menu and never writes a color itself.
 */
package com.talnolix.cmds;

import com.talnolix.apis.ChatColorAPI;
import com.talnolix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Has no fields, so every call builds a new inventory and fresh item stacks; no state carries over
 * between players or calls.
 */
public class CMD_color implements CommandExecutor {
	
	/**
	 * Takes the path sender, permission, argument count, current color, then menu. It returns true
	 * for any player sender, including one denied permission or given wrong arguments, so Bukkit
	 * does not add its own usage message in those cases.
	 */
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// The cast just below needs this check to succeed; a console or command block skips the
		// whole body and falls through to the final return.
		if(cs instanceof Player){
			Player p = (Player)cs;
			// The player is blocked only when both checks fail: holding either basics.colorchat or
			// the basics.* node is enough. A denied player gets the message held in
			// Main.instance.nop and reaches the return true further down.
			if(!p.hasPermission("basics.colorchat") && !p.hasPermission("basics.*")){
				p.sendMessage(Main.instance.nop);
			}else{
				// Only a bare command opens the menu; an extra argument such as "/color red" goes
				// to the error branch below.
				if(args.length == 0){
					// Nine slots means exactly one row, and each branch below adds exactly nine
					// items, so the row is always full whenever a branch matches. The title is
					// passed as a literal string with section-sign formatting codes.
					Inventory inv = Bukkit.createInventory(p, 9, "§7Your §6chat color§7:");
					// Each else-if calls ChatColorAPI.getColor again rather than storing the
					// result once, so the code can be fetched up to nine times per command. String
					// literal first with equals keeps a null result from throwing, and null is
					// caught by the last branch.
					if("c".equals(ChatColorAPI.getColor(p))){
						// The current color is the one item made from glowstone dust instead of a
						// clay ball; that material is the only visual cue of the selection.
						ItemStack c = new ItemStack(Material.GLOWSTONE_DUST);
						ItemMeta cm = c.getItemMeta();
						cm.setDisplayName("§cRed");
						c.setItemMeta(cm);
						
						// The other seven colors in this branch use clay balls. Each display name
						// starts with its own formatting code, so the name shows in the color it
						// offers: "§4Dark Red" is drawn in dark red.
						ItemStack four = new ItemStack(Material.CLAY_BALL);
						ItemMeta fourm = four.getItemMeta();
						fourm.setDisplayName("§4Dark Red");
						four.setItemMeta(fourm);
						
						ItemStack b = new ItemStack(Material.CLAY_BALL);
						ItemMeta bm = b.getItemMeta();
						bm.setDisplayName("§bLight Blue");
						b.setItemMeta(bm);
						
						ItemStack nine = new ItemStack(Material.CLAY_BALL);
						ItemMeta ninem = nine.getItemMeta();
						ninem.setDisplayName("§9Blue");
						nine.setItemMeta(ninem);
						
						ItemStack a = new ItemStack(Material.CLAY_BALL);
						ItemMeta am = a.getItemMeta();
						am.setDisplayName("§aLight Green");
						a.setItemMeta(am);

						ItemStack two = new ItemStack(Material.CLAY_BALL);
						ItemMeta twom = two.getItemMeta();
						twom.setDisplayName("§2Green");
						two.setItemMeta(twom);
						
						ItemStack e = new ItemStack(Material.CLAY_BALL);
						ItemMeta em = e.getItemMeta();
						em.setDisplayName("§eLight Yellow");
						e.setItemMeta(em);
						
						ItemStack six = new ItemStack(Material.CLAY_BALL);
						ItemMeta sixm = six.getItemMeta();
						sixm.setDisplayName("§6Yellow");
						six.setItemMeta(sixm);
						
						// Every branch adds this barrier as the ninth item; with one-row
						// inventories it always lands in slot 8, the rightmost.
						ItemStack reset = new ItemStack(Material.BARRIER);
						ItemMeta resetm = reset.getItemMeta();
						resetm.setDisplayName("§7Reset your color");
						reset.setItemMeta(resetm);

						// The add order is the same in every branch and does not depend on which
						// item is marked: red, dark red, light blue, blue, light green, green,
						// light yellow, yellow, reset. This gives slots 0 to 8, so a color keeps
						// its slot whether it is marked or not; red is always in slot 0.
						inv.addItem(c);
						inv.addItem(four);
						inv.addItem(b);
						inv.addItem(nine);
						inv.addItem(a);
						inv.addItem(two);
						inv.addItem(e);
						inv.addItem(six);
						inv.addItem(reset);
					}else if("4".equals(ChatColorAPI.getColor(p))){
						ItemStack four = new ItemStack(Material.GLOWSTONE_DUST);
						ItemMeta fourm = four.getItemMeta();
						fourm.setDisplayName("§4Dark Red");
						four.setItemMeta(fourm);
						
						ItemStack c = new ItemStack(Material.CLAY_BALL);
						ItemMeta cm = c.getItemMeta();
						cm.setDisplayName("§cRed");
						c.setItemMeta(cm);
						
						ItemStack b = new ItemStack(Material.CLAY_BALL);
						ItemMeta bm = b.getItemMeta();
						bm.setDisplayName("§bLight Blue");
						b.setItemMeta(bm);
						
						ItemStack nine = new ItemStack(Material.CLAY_BALL);
						ItemMeta ninem = nine.getItemMeta();
						ninem.setDisplayName("§9Blue");
						nine.setItemMeta(ninem);
						
						ItemStack a = new ItemStack(Material.CLAY_BALL);
						ItemMeta am = a.getItemMeta();
						am.setDisplayName("§aLight Green");
						a.setItemMeta(am);

						ItemStack two = new ItemStack(Material.CLAY_BALL);
						ItemMeta twom = two.getItemMeta();
						twom.setDisplayName("§2Green");
						two.setItemMeta(twom);
						
						ItemStack e = new ItemStack(Material.CLAY_BALL);
						ItemMeta em = e.getItemMeta();
						em.setDisplayName("§eLight Yellow");
						e.setItemMeta(em);
						
						ItemStack six = new ItemStack(Material.CLAY_BALL);
						ItemMeta sixm = six.getItemMeta();
						sixm.setDisplayName("§6Yellow");
						six.setItemMeta(sixm);
						
						ItemStack reset = new ItemStack(Material.BARRIER);
						ItemMeta resetm = reset.getItemMeta();
						resetm.setDisplayName("§7Reset your color");
						reset.setItemMeta(resetm);

						inv.addItem(c);
						inv.addItem(four);
						inv.addItem(b);
						inv.addItem(nine);
						inv.addItem(a);
						inv.addItem(two);
						inv.addItem(e);
						inv.addItem(six);
						inv.addItem(reset);
					}else if("b".equals(ChatColorAPI.getColor(p))){
						ItemStack b = new ItemStack(Material.GLOWSTONE_DUST);
						ItemMeta bm = b.getItemMeta();
						bm.setDisplayName("§bLight Blue");
						b.setItemMeta(bm);
						
						ItemStack c = new ItemStack(Material.CLAY_BALL);
						ItemMeta cm = c.getItemMeta();
						cm.setDisplayName("§cRed");
						c.setItemMeta(cm);
						
						ItemStack four = new ItemStack(Material.CLAY_BALL);
						ItemMeta fourm = four.getItemMeta();
						fourm.setDisplayName("§4Dark Red");
						four.setItemMeta(fourm);
						
						ItemStack nine = new ItemStack(Material.CLAY_BALL);
						ItemMeta ninem = nine.getItemMeta();
						ninem.setDisplayName("§9Blue");
						nine.setItemMeta(ninem);
						
						ItemStack a = new ItemStack(Material.CLAY_BALL);
						ItemMeta am = a.getItemMeta();
						am.setDisplayName("§aLight Green");
						a.setItemMeta(am);

						ItemStack two = new ItemStack(Material.CLAY_BALL);
						ItemMeta twom = two.getItemMeta();
						twom.setDisplayName("§2Green");
						two.setItemMeta(twom);
						
						ItemStack e = new ItemStack(Material.CLAY_BALL);
						ItemMeta em = e.getItemMeta();
						em.setDisplayName("§eLight Yellow");
						e.setItemMeta(em);
						
						ItemStack six = new ItemStack(Material.CLAY_BALL);
						ItemMeta sixm = six.getItemMeta();
						sixm.setDisplayName("§6Yellow");
						six.setItemMeta(sixm);
						
						ItemStack reset = new ItemStack(Material.BARRIER);
						ItemMeta resetm = reset.getItemMeta();
						resetm.setDisplayName("§7Reset your color");
						reset.setItemMeta(resetm);

						inv.addItem(c);
						inv.addItem(four);
						inv.addItem(b);
						inv.addItem(nine);
						inv.addItem(a);
						inv.addItem(two);
						inv.addItem(e);
						inv.addItem(six);
						inv.addItem(reset);
					}else if("9".equals(ChatColorAPI.getColor(p))){
						ItemStack nine = new ItemStack(Material.GLOWSTONE_DUST);
						ItemMeta ninem = nine.getItemMeta();
						ninem.setDisplayName("§9Blue");
						nine.setItemMeta(ninem);
						
						ItemStack c = new ItemStack(Material.CLAY_BALL);
						ItemMeta cm = c.getItemMeta();
						cm.setDisplayName("§cRed");
						c.setItemMeta(cm);
						
						ItemStack four = new ItemStack(Material.CLAY_BALL);
						ItemMeta fourm = four.getItemMeta();
						fourm.setDisplayName("§4Dark Red");
						four.setItemMeta(fourm);
						
						ItemStack b = new ItemStack(Material.CLAY_BALL);
						ItemMeta bm = b.getItemMeta();
						bm.setDisplayName("§bLight Blue");
						b.setItemMeta(bm);
						
						ItemStack a = new ItemStack(Material.CLAY_BALL);
						ItemMeta am = a.getItemMeta();
						am.setDisplayName("§aLight Green");
						a.setItemMeta(am);

						ItemStack two = new ItemStack(Material.CLAY_BALL);
						ItemMeta twom = two.getItemMeta();
						twom.setDisplayName("§2Green");
						two.setItemMeta(twom);
						
						ItemStack e = new ItemStack(Material.CLAY_BALL);
						ItemMeta em = e.getItemMeta();
						em.setDisplayName("§eLight Yellow");
						e.setItemMeta(em);
						
						ItemStack six = new ItemStack(Material.CLAY_BALL);
						ItemMeta sixm = six.getItemMeta();
						sixm.setDisplayName("§6Yellow");
						six.setItemMeta(sixm);
						
						ItemStack reset = new ItemStack(Material.BARRIER);
						ItemMeta resetm = reset.getItemMeta();
						resetm.setDisplayName("§7Reset your color");
						reset.setItemMeta(resetm);

						inv.addItem(c);
						inv.addItem(four);
						inv.addItem(b);
						inv.addItem(nine);
						inv.addItem(a);
						inv.addItem(two);
						inv.addItem(e);
						inv.addItem(six);
						inv.addItem(reset);
					}else if("a".equals(ChatColorAPI.getColor(p))){
						ItemStack a = new ItemStack(Material.GLOWSTONE_DUST);
						ItemMeta am = a.getItemMeta();
						am.setDisplayName("§aLight Green");
						a.setItemMeta(am);
						
						ItemStack c = new ItemStack(Material.CLAY_BALL);
						ItemMeta cm = c.getItemMeta();
						cm.setDisplayName("§cRed");
						c.setItemMeta(cm);
						
						ItemStack four = new ItemStack(Material.CLAY_BALL);
						ItemMeta fourm = four.getItemMeta();
						fourm.setDisplayName("§4Dark Red");
						four.setItemMeta(fourm);
						
						ItemStack b = new ItemStack(Material.CLAY_BALL);
						ItemMeta bm = b.getItemMeta();
						bm.setDisplayName("§bLight Blue");
						b.setItemMeta(bm);
						
						ItemStack nine = new ItemStack(Material.CLAY_BALL);
						ItemMeta ninem = nine.getItemMeta();
						ninem.setDisplayName("§9Blue");
						nine.setItemMeta(ninem);

						ItemStack two = new ItemStack(Material.CLAY_BALL);
						ItemMeta twom = two.getItemMeta();
						twom.setDisplayName("§2Green");
						two.setItemMeta(twom);
						
						ItemStack e = new ItemStack(Material.CLAY_BALL);
						ItemMeta em = e.getItemMeta();
						em.setDisplayName("§eLight Yellow");
						e.setItemMeta(em);
						
						ItemStack six = new ItemStack(Material.CLAY_BALL);
						ItemMeta sixm = six.getItemMeta();
						sixm.setDisplayName("§6Yellow");
						six.setItemMeta(sixm);
						
						ItemStack reset = new ItemStack(Material.BARRIER);
						ItemMeta resetm = reset.getItemMeta();
						resetm.setDisplayName("§7Reset your color");
						reset.setItemMeta(resetm);

						inv.addItem(c);
						inv.addItem(four);
						inv.addItem(b);
						inv.addItem(nine);
						inv.addItem(a);
						inv.addItem(two);
						inv.addItem(e);
						inv.addItem(six);
						inv.addItem(reset);
					}else if("2".equals(ChatColorAPI.getColor(p))){
						ItemStack two = new ItemStack(Material.GLOWSTONE_DUST);
						ItemMeta twom = two.getItemMeta();
						twom.setDisplayName("§2Green");
						two.setItemMeta(twom);
						
						ItemStack c = new ItemStack(Material.CLAY_BALL);
						ItemMeta cm = c.getItemMeta();
						cm.setDisplayName("§cRed");
						c.setItemMeta(cm);
						
						ItemStack four = new ItemStack(Material.CLAY_BALL);
						ItemMeta fourm = four.getItemMeta();
						fourm.setDisplayName("§4Dark Red");
						four.setItemMeta(fourm);
						
						ItemStack b = new ItemStack(Material.CLAY_BALL);
						ItemMeta bm = b.getItemMeta();
						bm.setDisplayName("§bLight Blue");
						b.setItemMeta(bm);
						
						ItemStack nine = new ItemStack(Material.CLAY_BALL);
						ItemMeta ninem = nine.getItemMeta();
						ninem.setDisplayName("§9Blue");
						nine.setItemMeta(ninem);
						
						ItemStack a = new ItemStack(Material.CLAY_BALL);
						ItemMeta am = a.getItemMeta();
						am.setDisplayName("§aLight Green");
						a.setItemMeta(am);

						ItemStack e = new ItemStack(Material.CLAY_BALL);
						ItemMeta em = e.getItemMeta();
						em.setDisplayName("§eLight Yellow");
						e.setItemMeta(em);
						
						ItemStack six = new ItemStack(Material.CLAY_BALL);
						ItemMeta sixm = six.getItemMeta();
						sixm.setDisplayName("§6Yellow");
						six.setItemMeta(sixm);
						
						ItemStack reset = new ItemStack(Material.BARRIER);
						ItemMeta resetm = reset.getItemMeta();
						resetm.setDisplayName("§7Reset your color");
						reset.setItemMeta(resetm);

						inv.addItem(c);
						inv.addItem(four);
						inv.addItem(b);
						inv.addItem(nine);
						inv.addItem(a);
						inv.addItem(two);
						inv.addItem(e);
						inv.addItem(six);
						inv.addItem(reset);
					}else if("e".equals(ChatColorAPI.getColor(p))){
						ItemStack e = new ItemStack(Material.GLOWSTONE_DUST);
						ItemMeta em = e.getItemMeta();
						em.setDisplayName("§eLight Yellow");
						e.setItemMeta(em);
						
						ItemStack c = new ItemStack(Material.CLAY_BALL);
						ItemMeta cm = c.getItemMeta();
						cm.setDisplayName("§cRed");
						c.setItemMeta(cm);
						
						ItemStack four = new ItemStack(Material.CLAY_BALL);
						ItemMeta fourm = four.getItemMeta();
						fourm.setDisplayName("§4Dark Red");
						four.setItemMeta(fourm);
						
						ItemStack b = new ItemStack(Material.CLAY_BALL);
						ItemMeta bm = b.getItemMeta();
						bm.setDisplayName("§bLight Blue");
						b.setItemMeta(bm);
						
						ItemStack nine = new ItemStack(Material.CLAY_BALL);
						ItemMeta ninem = nine.getItemMeta();
						ninem.setDisplayName("§9Blue");
						nine.setItemMeta(ninem);
						
						ItemStack a = new ItemStack(Material.CLAY_BALL);
						ItemMeta am = a.getItemMeta();
						am.setDisplayName("§aLight Green");
						a.setItemMeta(am);

						ItemStack two = new ItemStack(Material.CLAY_BALL);
						ItemMeta twom = two.getItemMeta();
						twom.setDisplayName("§2Green");
						two.setItemMeta(twom);
						
						ItemStack six = new ItemStack(Material.CLAY_BALL);
						ItemMeta sixm = six.getItemMeta();
						sixm.setDisplayName("§6Yellow");
						six.setItemMeta(sixm);
						
						ItemStack reset = new ItemStack(Material.BARRIER);
						ItemMeta resetm = reset.getItemMeta();
						resetm.setDisplayName("§7Reset your color");
						reset.setItemMeta(resetm);

						inv.addItem(c);
						inv.addItem(four);
						inv.addItem(b);
						inv.addItem(nine);
						inv.addItem(a);
						inv.addItem(two);
						inv.addItem(e);
						inv.addItem(six);
						inv.addItem(reset);
					}else if("6".equals(ChatColorAPI.getColor(p))){
						ItemStack six = new ItemStack(Material.GLOWSTONE_DUST);
						ItemMeta sixm = six.getItemMeta();
						sixm.setDisplayName("§6Yellow");
						six.setItemMeta(sixm);
						
						ItemStack c = new ItemStack(Material.CLAY_BALL);
						ItemMeta cm = c.getItemMeta();
						cm.setDisplayName("§cRed");
						c.setItemMeta(cm);
						
						ItemStack four = new ItemStack(Material.CLAY_BALL);
						ItemMeta fourm = four.getItemMeta();
						fourm.setDisplayName("§4Dark Red");
						four.setItemMeta(fourm);
						
						ItemStack b = new ItemStack(Material.CLAY_BALL);
						ItemMeta bm = b.getItemMeta();
						bm.setDisplayName("§bLight Blue");
						b.setItemMeta(bm);
						
						ItemStack nine = new ItemStack(Material.CLAY_BALL);
						ItemMeta ninem = nine.getItemMeta();
						ninem.setDisplayName("§9Blue");
						nine.setItemMeta(ninem);
						
						ItemStack a = new ItemStack(Material.CLAY_BALL);
						ItemMeta am = a.getItemMeta();
						am.setDisplayName("§aLight Green");
						a.setItemMeta(am);

						ItemStack two = new ItemStack(Material.CLAY_BALL);
						ItemMeta twom = two.getItemMeta();
						twom.setDisplayName("§2Green");
						two.setItemMeta(twom);
						
						ItemStack e = new ItemStack(Material.CLAY_BALL);
						ItemMeta em = e.getItemMeta();
						em.setDisplayName("§eLight Yellow");
						e.setItemMeta(em);
						
						ItemStack reset = new ItemStack(Material.BARRIER);
						ItemMeta resetm = reset.getItemMeta();
						resetm.setDisplayName("§7Reset your color");
						reset.setItemMeta(resetm);

						inv.addItem(c);
						inv.addItem(four);
						inv.addItem(b);
						inv.addItem(nine);
						inv.addItem(a);
						inv.addItem(two);
						inv.addItem(e);
						inv.addItem(six);
						inv.addItem(reset);
					}else if(ChatColorAPI.getColor(p) == null){
						// The stacks in this branch match those in the other branches, so red is
						// still in slot 0 and the reset barrier in slot 8.
						ItemStack c = new ItemStack(Material.CLAY_BALL);
						ItemMeta cm = c.getItemMeta();
						cm.setDisplayName("§cRed");
						c.setItemMeta(cm);
						
						ItemStack four = new ItemStack(Material.CLAY_BALL);
						ItemMeta fourm = four.getItemMeta();
						fourm.setDisplayName("§4Dark Red");
						four.setItemMeta(fourm);
						
						ItemStack b = new ItemStack(Material.CLAY_BALL);
						ItemMeta bm = b.getItemMeta();
						bm.setDisplayName("§bLight Blue");
						b.setItemMeta(bm);
						
						ItemStack nine = new ItemStack(Material.CLAY_BALL);
						ItemMeta ninem = nine.getItemMeta();
						ninem.setDisplayName("§9Blue");
						nine.setItemMeta(ninem);
						
						ItemStack one = new ItemStack(Material.CLAY_BALL);
						ItemMeta onem = one.getItemMeta();
						onem.setDisplayName("§1Dark Blue");
						one.setItemMeta(onem);
						
						ItemStack a = new ItemStack(Material.CLAY_BALL);
						ItemMeta am = a.getItemMeta();
						am.setDisplayName("§aLight Green");
						a.setItemMeta(am);

						ItemStack two = new ItemStack(Material.CLAY_BALL);
						ItemMeta twom = two.getItemMeta();
						twom.setDisplayName("§2Green");
						two.setItemMeta(twom);
						
						ItemStack e = new ItemStack(Material.CLAY_BALL);
						ItemMeta em = e.getItemMeta();
						em.setDisplayName("§eLight Yellow");
						e.setItemMeta(em);
						
						ItemStack six = new ItemStack(Material.CLAY_BALL);
						ItemMeta sixm = six.getItemMeta();
						sixm.setDisplayName("§6Yellow");
						six.setItemMeta(sixm);
						
						ItemStack reset = new ItemStack(Material.BARRIER);
						ItemMeta resetm = reset.getItemMeta();
						resetm.setDisplayName("§7Reset your color");
						reset.setItemMeta(resetm);

						// Same nine additions in the same order as the other branches, so the
						// unmarked menu lines up slot for slot with the marked ones.
						inv.addItem(c);
						inv.addItem(four);
						inv.addItem(b);
						inv.addItem(nine);
						inv.addItem(a);
						inv.addItem(two);
						inv.addItem(e);
						inv.addItem(six);
						inv.addItem(reset);
					}
					// This opens whatever was added. If getColor returns a code other than the
					// eight menu colors, the player sees an empty row.
					p.openInventory(inv);
				}else{
					// Reached with one or more arguments. The player gets two lines, each prefixed
					// with Main.instance.pr: a red error line and a syntax line pointing at the
					// bare command.
					p.sendMessage(Main.instance.pr + " §cError: Incorrect use!");
					p.sendMessage(Main.instance.pr + " §cSyntax: §7/color");
					// Returning true here stops Bukkit from also printing the command's registered
					// usage text, so the player sees only the two lines above.
					return true;
				}
			}
			// Every player path ends here or at the early return above, so a player sender always
			// gets true, whether the menu opened, permission was denied or the arguments were
			// wrong.
			return true;
		}
		// Non-player senders return false here.
		return false;
	}
	
}
