// Stands in for Bukkit, a server, its scheduler and console.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static Bukkit server;
	public final List<Player> players = new ArrayList<>();
	private final Map<Runnable, long[]> tasks = new HashMap<>();
	private final Properties description = new Properties();
	private final JavaPlugin plugin;
	private long now;

	public Bukkit(File plugins) throws Exception {
		server = this;
		description.load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
		plugin.setDataFolder(new File(plugins, description.getProperty("name")));
		plugin.onEnable();
	}

	public static Bukkit getServer() { return server; }
	public Bukkit getScheduler() { return this; }
	public List<Player> getOnlinePlayers() { return players; }

	public static Player getPlayer(String name) {
		// Exact, case-insensitive match only; Bukkit's getPlayer also accepts a name prefix.
		for (Player p : server.players) if (p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {now + delay, period});
	}

	public void tick(int n) {
		for (; n > 0; n--, now++)
			tasks.forEach((task, t) -> { if (now >= t[0] && (now - t[0]) % t[1] == 0) task.run(); });
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// A command only when plugin.yml, read as properties, maps the first word to an empty
		// value.
		if ("".equals(description.getProperty(words[0])))
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] names) throws Exception {
		Bukkit server = new Bukkit(new File("plugins"));
		for (String name : names) server.players.add(new Player(name, false));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatch(System.out::println, in.nextLine());
			server.tick(20);
			server.players.forEach(System.out::println);
		}
	}
}
