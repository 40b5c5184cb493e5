// Stands in for Bukkit's ChatColor.
package org.bukkit;

public interface ChatColor {
	String GREEN = "\u00a7a", GRAY = "\u00a77", RED = "\u00a7c";
}
