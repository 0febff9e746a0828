/*
 * Registers a PlaceholderAPI hook under "stats" that resolves "deaths" and "kills" for a player
 * from the UUID-keyed config entries.
 */
package me.Zalnotia.Stats;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;

public class Holder extends EZPlaceholderHook {
	
	private Main plugin;

	public Holder(Main plugin) {
		super(plugin, "stats");
        this.plugin = plugin;
	}
	
	@Override
    public String onPlaceholderRequest(Player p, String identifier) {
		// With no player there is no UUID to look up, so an empty string is returned.
		if(p == null) {
			return "";
		}
		if(identifier.equals("deaths")) {
			return Integer.toString(plugin.getConfig().getInt(p.getUniqueId().toString()+".deaths"));
		} else if(identifier.equals("kills")) {
			return Integer.toString(plugin.getConfig().getInt(p.getUniqueId().toString()+".kills"));
		}
		// Any other identifier returns null.
		return null;
	}
}
