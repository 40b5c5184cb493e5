// Stands in for Bukkit's PotionEffectType.
package org.bukkit.potion;

public enum PotionEffectType {
	/**
	 * Only three types here; Bukkit defines many more.
	 */
	SPEED, JUMP, NIGHT_VISION;

	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type : values()) if (type.name().equalsIgnoreCase(name)) return type;
		return null;
	}
}
