// Stand-in for Bukkit's OfflinePlayer: a player known by name and UUID.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	
	UUID getUniqueId();
	
	String getName();
}
