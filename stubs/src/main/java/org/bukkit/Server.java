// Stand-in for the Minecraft server: loads the plugin that plugin.yml names and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.clip.placeholderapi.external.EZPlaceholderHook;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class Server {
	
	public final File dataFolder;
	public final Map<String, Command> commands = new HashMap<>();
	public final Set<String> defaults = new HashSet<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Economy economy = new Economy();
	
	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		dataFolder = new File(pluginsFolder, (String) yml.get("name"));
		for(String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new Command(name));
		}
		for(Map.Entry<String, Map<String, Object>> e : ((Map<String, Map<String, Object>>) yml.get("permissions")).entrySet()) {
			if(Boolean.TRUE.equals(e.getValue().get("default"))) {
				defaults.add(e.getKey());
			}
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).newInstance()).onEnable();
	}
	
	public Server getPluginManager() {
		return this;
	}
	
	/**
	 * Both managers are the server itself in this stub, whereas Bukkit returns separate
	 * PluginManager and ServicesManager objects.
	 */
	public Server getServicesManager() {
		return this;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	
	/**
	 * This stub always returns the one Economy cast to the requested type, so any other service
	 * class throws ClassCastException, whereas Bukkit's ServicesManager returns the registered
	 * provider or null.
	 */
	public <T> T load(Class<T> service) {
		return service.cast(economy);
	}
	
	Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}
	
	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		if(words[0].equals("kill")) {
			Player victim = player(words[2]);
			victim.killer = words[1].equals("-") ? null : player(words[1]);
			PlayerDeathEvent event = new PlayerDeathEvent(victim);
			for(Listener listener : listeners) {
				for(Method method : listener.getClass().getMethods()) {
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
		} else if(words[0].equals("op")) {
			player(words[1]).op = true;
		} else if(words[0].equals("money")) {
			economy.balances.put(words[1], Double.parseDouble(words[2]));
		} else if(words[0].equals("papi")) {
			System.out.println(EZPlaceholderHook.setPlaceholders(player(words[1]), line.split(" ", 3)[2]));
		} else {
			CommandSender sender = words[0].equals("console") ? System.out::println : player(words[0]);
			Command command = commands.get(words[1].substring(1));
			if(command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				command.executor.onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
	}
}
