// Stand-in for the Bukkit server API: our own code, holding only what Basics, bStats and the stand-in server use.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * A titled row of slots that keeps items by slot.
 */
public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/**
	 * Puts the item into the first free slot; with none free it is left out.
	 */
	public void addItem(ItemStack item) {
		// Bukkit returns leftovers; here they are simply lost.
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				items[slot] = item;
				return;
			}
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}
}
