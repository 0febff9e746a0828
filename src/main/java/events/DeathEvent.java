package events;

import me.Zalnotia.Stats.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * The constructor registers the listener itself, so every instance created counts each death once
 * more.
 */
public class DeathEvent implements Listener {
	
	Main plugin;
	
	public DeathEvent(Main plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onPlayerDeathEvent(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player killer = e.getEntity().getKiller(); // the player who killed the dead player, if any
		// Only deaths with a player killer are counted. getKiller gives null otherwise, and
		// instanceof is false for null, so environmental deaths change no stats, not even the
		// victim's deaths or killstreak.
		if(p instanceof Player && killer instanceof Player) { // checks if both the person who died and the killer is also a player
			plugin.getConfig().set(p.getUniqueId().toString()+".killstreak", 0); // if player dies, set killstreak to 0
			int currentDeaths = (plugin.getConfig().getInt(p.getUniqueId().toString()+".deaths")); // whoever dies, add 1 to their deaths
			plugin.getConfig().set(p.getUniqueId().toString()+".deaths", currentDeaths+1);
			int currentKills = (plugin.getConfig().getInt(killer.getUniqueId().toString()+".kills")); // the killer gets 1 added to their kills stat
			plugin.getConfig().set(killer.getUniqueId().toString()+".kills", currentKills+1);
			int currentKillstreak = (plugin.getConfig().getInt(killer.getUniqueId().toString()+".killstreak")); // the killer gets 1 added to their killstreak
			plugin.getConfig().set(killer.getUniqueId().toString()+".killstreak", currentKillstreak+1);
			// Each counted kill writes the whole config to disk.
			plugin.saveConfig();
		}
	}

}
