/*
 * Creates armor whose lore lists potion effects, and keeps those effects on players who wear it.
 * The give command writes lore lines of the form "Effect <Name> <level>". A repeating task reads
 * the four armor slots of each online player, parses those lines back into short effects and
 * reapplies them. The lore format written by giveArmor must stay in step with the parser in
 * getEffects.
 */
package me.belsano.wizardWear;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		updateConfig();
		
		// Every second, reapply the effects listed in the lore of each worn armor piece
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() { 
			public void run() {
				Collection<? extends Player> players = Bukkit.getServer().getOnlinePlayers();
				Iterator<? extends Player> iterator = players.iterator();
				while (iterator.hasNext()) {
					Player player = iterator.next();
					applyEffects(player, getEffects(player.getInventory().getHelmet()));
					applyEffects(player, getEffects(player.getInventory().getChestplate()));
					applyEffects(player, getEffects(player.getInventory().getLeggings()));
					applyEffects(player, getEffects(player.getInventory().getBoots()));
				}
			}
		}, 0L, 20L);
	}
 
	@Override
	public void onDisable() {
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (player.hasPermission("wizardwear.give") || player.isOp()) {
				// More than four arguments means at least: give, player, armor, one effect and one
				// amplifier.
				if (args.length > 4) {
					if (args[0].equalsIgnoreCase("give")) {
						// getPlayer may return null for an unknown name; giveArmor ignores a null
						// player.
						giveArmor(Bukkit.getPlayer(args[1]), args);
					}
				} else {
					player.sendMessage(ChatColor.RED + "wizardwear <give> <player> <armor> <effect> <amplifier> <effect> <amplifier>");
				}
			}
		} else {
			if (args.length > 4) {
				if (args[0].equalsIgnoreCase("give")) {
					giveArmor(Bukkit.getPlayer(args[1]), args);
				}
			} else {
				sender.sendMessage(ChatColor.RED + "wizardwear <give> <player> <armor> <effect> <amplifier> <effect> <amplifier>");
			}
		}
		// Returning true stops Bukkit from printing the plugin.yml usage text, even after invalid
		// input.
		return true;
	}
	
	public void updateConfig() {
		saveDefaultConfig();
		reloadConfig();
	}
	
	public ArrayList<PotionEffect> getEffects(ItemStack item) {
		ArrayList<PotionEffect> effects = new ArrayList<PotionEffect>();
		if(item != null) {
			if (item.hasItemMeta()) {
				ItemMeta meta = item.getItemMeta();
				if (meta.hasLore()) {
					List<String> lore = meta.getLore();
					for (int i=0;i < lore.size();i++) {
						// Lore lines look like "Effect <type> <amplifier>"
						if (lore.get(i).contains(ChatColor.GREEN + "Effect" + ChatColor.GRAY + " ")) {
							// The split gives the coloured "Effect" token, the effect name and the
							// level, so s[1] is the name and s[2] the level.
							String[] s = lore.get(i).split(" ");
							if (PotionEffectType.getByName(s[1]) != null) {
								try {
									// The stored level is one-based, so "2" becomes amplifier 1. A
									// missing or non-numeric level skips only that line.
									effects.add(new PotionEffect(PotionEffectType.getByName(s[1]), 30, Integer.parseInt(s[2]) - 1));
								} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {}
							}
						}
					}
					return effects;
				}
			}
		}
		return effects;
	}
	
	public void applyEffects(Player player, ArrayList<PotionEffect> effects) {
		for (int i=0;i < effects.size();i++) {
			// Removing the effect first lets the new 30-tick instance replace any instance that is
			// already active.
			player.removePotionEffect(effects.get(i).getType());
			player.addPotionEffect(effects.get(i));
		}
	}
	
	public void giveArmor(Player player, String[] args) {
		if (player != null) {
			if(Material.getMaterial(args[2].toUpperCase()) != null) {
				ItemStack item = new ItemStack(Material.getMaterial(args[2].toUpperCase()), 1);
				List<String> lore = new ArrayList<String>();
				// Remaining arguments come in <effect> <amplifier> pairs
				for (int i=3;i < args.length - 1; i = i + 2) {
					if (PotionEffectType.getByName(args[i].toUpperCase()) != null) {
						// Normalises the effect name for display, so "SPEED" becomes "Speed".
						String firstLetter = args[i].substring(0, 1).toUpperCase();
						String rest = args[i].substring(1);
						lore.add(ChatColor.GREEN + "Effect" + ChatColor.GRAY + " " + firstLetter + rest.toLowerCase() + " " + args[i + 1]);
					}
				}
				ItemMeta meta = item.getItemMeta();
				meta.setLore(lore);
				item.setItemMeta(meta);
				player.getInventory().addItem(item);
				player.updateInventory();
			}
		}
	}
}
