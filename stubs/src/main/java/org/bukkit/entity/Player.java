// Stands in for Bukkit's Player, who is also his inventory.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.*;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final ItemStack[] armor = new ItemStack[4];
	private final Map<PotionEffectType, PotionEffect> effects = new TreeMap<>();
	private final List<String> messages = new ArrayList<>();

	public Player(String name, boolean op) { this.name = name; this.op = op; }

	public String getName() { return name; }
	public Player getInventory() { return this; }
	public ItemStack getHelmet() { return armor[0]; }
	public ItemStack getChestplate() { return armor[1]; }
	public ItemStack getLeggings() { return armor[2]; }
	public ItemStack getBoots() { return armor[3]; }
	/**
	 * Unlike Bukkit, wears the item in the slot given by its ordinal mod 4, replacing what is
	 * there.
	 */
	public void addItem(ItemStack item) { armor[item.getType().ordinal() % 4] = item; }
	public void updateInventory() {}
	/**
	 * Ignores the permission name; only op counts.
	 */
	public boolean hasPermission(String permission) { return op; }
	public boolean isOp() { return op; }
	public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	public void sendMessage(String message) { messages.add(message); }
	public String toString() { return name + " " + Arrays.toString(armor) + " " + effects.values() + " " + messages; }
}
