/*
 * Provides static readers for a player's stored killstreak, kills and deaths, using
 * Main.instance's config under "<uuid>.<stat>". Bukkit's getInt returns 0 for a missing key, so a
 * player with no recorded stats reads as 0.
 */
package utils;

import me.Zalnotia.Stats.Main;

import org.bukkit.OfflinePlayer;

public class Utils {
	
	static Utils utils;
	
	public static Integer getKillstreak(OfflinePlayer player) {
		return Main.instance.getConfig().getInt(player.getUniqueId().toString()+".killstreak");
	}
	
	public static Integer getKills(OfflinePlayer player) {
		return Main.instance.getConfig().getInt(player.getUniqueId().toString()+".kills");
	
	}
	
	public static Integer getDeaths(OfflinePlayer player) {
		return Main.instance.getConfig().getInt(player.getUniqueId().toString()+".deaths");
	}

	public static Utils getUtils() {
		return utils;
	}

}
