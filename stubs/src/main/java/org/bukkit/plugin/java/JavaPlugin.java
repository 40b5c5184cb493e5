// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.*;

public abstract class JavaPlugin {
	private File config;

	public void onEnable() {}
	public void onDisable() {}
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
	public Bukkit getServer() { return Bukkit.getServer(); }
	public void setDataFolder(File dataFolder) { config = new File(dataFolder, "config.yml"); }

	public void saveDefaultConfig() {
		config.getParentFile().mkdirs();
		if (!config.exists()) try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public void reloadConfig() {
		try {
			// Only reads the lines and discards them; Bukkit parses them into getConfig().
			Files.readAllLines(config.toPath());
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
